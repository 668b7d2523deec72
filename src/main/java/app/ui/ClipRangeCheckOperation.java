/*
 * Fills MainTrackLinkageHandler's clip-range hook by forwarding all four arguments unchanged to
 * the static ClipRangeChecker.isWithinClipRange, so both always give the same answer; the
 * container only goes to the superclass.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

/** ClipRangeCheckOperation：委托 ClipRangeChecker 做范围判断 */
public final class ClipRangeCheckOperation extends MainTrackLinkageHandler {
    public static final int ZERO = 0;

    public ClipRangeCheckOperation(DiContainer container) {
        super(container);
    }

    @Override
    public final boolean isWithinClipRange(EditorSession editor,
                                           NLETrackSlot slot, NLETrackSlot mainTrackSlot,
                                           NLEModel trackList) {
        return ClipRangeChecker.isWithinClipRange(editor, slot, mainTrackSlot, trackList);
    }
}
