/*
 * Declares mask operations on an editor track slot: bind, find by string, read, apply, apply with
 * a size supplier, clear, and register a listener.
 */
package app.ui;

import android.util.SizeF;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.core.api.params.MaskParam;

import kotlin.jvm.functions.Function1;

public interface MaskEditor {
    void bindMask(NLETrackSlot nLETrackSlot, MaskParam maskParam);

    MaskParam findMask(NLETrackSlot nLETrackSlot, String str);

    void setMaskListener(NLETrackSlot nLETrackSlot, CommitMode commitMode);

    /**
     * Like applyMask but also takes an ActionMsg and a function mapping a slot to a SizeF.
     */
    void applyMaskWithSize(MaskParam maskParam, NLETrackSlot nLETrackSlot, ActionMsg actionMsg, CommitMode commitMode, Function1<? super NLETrackSlot, SizeF> function1);

    MaskParam getMask(NLETrackSlot nLETrackSlot);

    void applyMask(MaskParam maskParam, NLETrackSlot nLETrackSlot, CommitMode commitMode);

    void clearMask(NLETrackSlot nLETrackSlot);
}
