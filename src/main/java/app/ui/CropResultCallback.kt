/*
 * Handles the crop screen's result for one track slot. It adds the time spent since startTime to
 * the slot's stored crop duration and records the crop extras on the slot. It then refreshes
 * matting and passes the result to callback.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AwS570S0100000_8

class CropResultCallback(
    private val slot: NLETrackSlot,
    private val startTime: Long,
    private val editorContext: EditorContext2,
    private val callback: (CropResult?, (NLETrackSlot) -> Unit) -> Unit,
    private val onDone: (NLETrackSlot) -> Unit
) : ActivityResultCallback2 {

    override fun onResult(result: Any?) {
        // The duration accumulates across visits: a stored 4000 ms plus 2500 ms now is written
        // back as "6500".
        val totalDuration = EventReporter12.getLong(slot, "edit_crop_duration") +
                (System.currentTimeMillis() - startTime)
        EventReporter12.setString(slot, "edit_crop_duration", totalDuration.toString())

        // A result that is not a CropResult becomes null. It skips the extras and still reaches
        // callback as null.
        val cropResult = result as? CropResult
        if (cropResult != null) {
            slot.setExtra("ep_crop_mode", cropResult.cropMode.toString())
            if (cropResult.cropData != null) {
                slot.setExtra("is_editorpro_crop_video", "1")
            }
        }

        AIMattingManager.updateMattingListener(editorContext)
        callback(cropResult, AwS570S0100000_8(onDone, 580))
    }
}
