/*
 * Stateless predicates over slot extras. The generated, generating and failed flags are read from
 * the slot's LJIJJLI()?.LIZIZ() object, and a null there gives false. The freeze, aigc-id,
 * playground and photo-magic keys are read from the slot itself.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

object ExcludedSlotChecker {
    @JvmStatic
    fun isAiGenerated(slot: NLETrackSlot): Boolean {
        return slot.LJIJJLI()?.LIZIZ()?.getExtra("ep_ai_generated") == "1"
    }

    @JvmStatic
    fun isFrozenAiGenerated(slot: NLETrackSlot): Boolean {
        // Requires the generated value "1", a freeze_from_uuid key on the slot and no ep_aigc_id
        // key.
        return slot.LJIJJLI()?.LIZIZ()?.getExtra("ep_ai_generated") == "1" &&
            slot.hasExtra("freeze_from_uuid") &&
            !slot.hasExtra("ep_aigc_id")
    }

    @JvmStatic
    fun isAiGenerating(slot: NLETrackSlot): Boolean {
        return slot.LJIJJLI()?.LIZIZ()?.hasExtra("ep_ai_generating") == true
    }

    @JvmStatic
    fun isAiGenerationFailed(slot: NLETrackSlot): Boolean {
        return slot.LJIJJLI()?.LIZIZ()?.hasExtra("ep_ai_generated_fail") == true
    }

    @JvmStatic
    fun isAiGeneratingOrFailed(slot: NLETrackSlot): Boolean {
        return isAiGenerating(slot) || isAiGenerationFailed(slot)
    }

    @JvmStatic
    fun isAiPlaygroundGenerated(slot: NLETrackSlot?): Boolean {
        return slot != null && isAiGenerated(slot) && slot.hasExtra("ai_playground_generated")
    }

    @JvmStatic
    fun isPhotoMagicApplied(slot: NLETrackSlot): Boolean {
        // Both the key and its boolean value must be present; a null value counts as false.
        return slot.hasExtra("is_video_apply_photo_magic") &&
            (TrackUtils.getSafeBooleanExtra(slot, "is_video_apply_photo_magic", false) ?: false)
    }
}
