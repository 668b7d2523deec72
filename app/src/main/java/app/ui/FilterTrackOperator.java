/*
 * Declares edit operations on slots of NLE tracks: adding a slot from FilterParam values, copying
 * a source slot onto new parameters, attaching a copy described by CopyEffectParam to a target
 * track, detaching a slot, and changing a slot's volume. All five methods take a CommitMode. Every
 * method except attachToTrack takes an isGlobal flag. detachSlot returns a track and a slot as a
 * pair.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public interface FilterTrackOperator {
    Pair<NLETrack, NLETrackSlot> detachSlot(
            boolean isGlobal,
            NLETrackSlot slot,
            CommitMode commitMode,
            NLEModel nleModel
    );

    NLETrackSlot attachToTrack(
            NLETrack targetTrack,
            CopyEffectParam copyParam,
            CommitMode commitMode
    );

    boolean updateSlotVolume(
            boolean isGlobal,
            NLETrackSlot slot,
            float volume,
            boolean isEditingMode,
            CommitMode commitMode
    );

    NLETrackSlot addSlot(
            boolean isGlobal,
            FilterParam params,
            NLETrack targetTrack,
            CommitMode commitMode,
            NLEModel nleModel
    );

    NLETrackSlot copySlot(
            NLETrackSlot sourceSlot,
            FilterParam params,
            CommitMode commitMode,
            NLEModel nleModel,
            boolean isGlobal
    );
}
