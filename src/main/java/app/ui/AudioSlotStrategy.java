/*
 * Validates a timeline slot: audio slots get a result built with code 3 and null for the other two
 * arguments, and every other slot gets an empty result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class AudioSlotStrategy implements SlotValidator {
    @Override
    public final FunctionHintState validate(NLETrackSlot slot) {
        return TimelineQueries.isAudioSlot(slot) ? ResultFactory.createResult(null, null, 3) : ResultFactory.createEmptyResult();
    }
}
