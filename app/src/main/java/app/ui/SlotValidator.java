/*
 * Single-method contract turning one NLETrackSlot into a FunctionHintState result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public interface SlotValidator {
    
    FunctionHintState validate(NLETrackSlot nLETrackSlot);
}
