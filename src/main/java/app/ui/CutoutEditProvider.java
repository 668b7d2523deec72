/*
 * Cutout checker: success only when the slot has no LJIILIIL value and no AI or saliency matting,
 * custom matting or chroma key; any of these gives createResult(null, null, 3).
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class CutoutEditProvider implements SlotValidator {
    @Override
    public final FunctionHintState validate(NLETrackSlot nLETrackSlot) {
        if (nLETrackSlot.LJIILIIL() == null && !TimelineQueries.hasAiOrSaliencyMatting(nLETrackSlot) && !TimelineQueries.hasCustomMatting(nLETrackSlot) && !TimelineQueries.hasChromaKey(nLETrackSlot)) {
            return ResultFactory.success();
        }
        return ResultFactory.createResult(null, null, 3);
    }
}
