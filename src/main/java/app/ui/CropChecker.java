/*
 * Flags a slot whose video segment is cropped: either the crop values depart from their identity
 * values, or a stored crop mode other than free is recorded. Both cases yield a result carrying 3.
 * When the slot's payload is null, or its video conversion returns null, the result is empty.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyClip;
import com.bytedance.ies.nle.editor_jni.NLEStyCrop;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class CropChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        if (slot.LJIJJLI() == null) {
            return ResultFactory.createEmpty();
        }
        
        NLESegmentVideo video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
        if (video != null) {
            NLEStyCrop crop = video.LJJIJIIJI();
            // When no crop object is present, one is derived from the clip data, so segments that
            // carry only clip data are still checked.
            if (crop == null) {
                NLEStyClip clip = video.LJJIJ();
                if (clip != null) {
                    int duration = TimeConstants.defaultDuration;
                    crop = ClipConverter.convert(clip);
                }
            }
            
            if (crop != null) {
                // Each value is compared with a 0.01 tolerance, the first two against 0 and the
                // other two against 1. For example, a first value of 0.005 counts as unchanged,
                // while 0.02 counts as cropped.
                float cropX = Math.abs(crop.LIZ() - 0.0f);
                boolean hasCropX = cropX > 0.01f;
                
                float cropY = Math.abs(crop.LJII() - 0.0f);
                boolean hasCropY = cropY > 0.01f;
                
                float cropScaleX = Math.abs(crop.LIZJ() - 1.0f);
                boolean hasCropScaleX = cropScaleX > 0.01f;
                
                float cropScaleY = Math.abs(crop.LJFF() - 1.0f);
                boolean hasCropScaleY = cropScaleY > 0.01f;
                
                if (hasCropX || hasCropY || hasCropScaleX || hasCropScaleY) {
                    return ResultFactory.createResult(null, null, 3);
                }
            }
            
            String modeStr = slot.getExtra("ep_crop_mode");
            if (modeStr != null) {
                // Mode text that does not parse as an integer is ignored rather than treated as
                // cropped.
                Integer mode = UtilsJvm.parseIntOrNull(modeStr);
                if (mode != null) {
                    int freeMode = CropMode.FREE.ordinal();
                    if (mode.intValue() != freeMode) {
                        return ResultFactory.createResult(null, null, 3);
                    }
                }
            }
        }
        
        return ResultFactory.createEmpty();
    }
}
