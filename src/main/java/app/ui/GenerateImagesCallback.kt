/*
 * Handles a text-to-image generation response. It records the elapsed time, validates the response
 * into a Result, and writes that Result and the remaining count into the owner's state. On success
 * it also stores the update time and remaining count under per-user keys. It cancels the owner's
 * generation job after the state update, and a plural toast warns when one to three generations
 * remain.
 */
package app.ui

import com.ss.android.ugc.aweme.text2image.api.GenerateImagesResponse
import com.ss.android.ugc.tiktok.lite.R

class GenerateImagesCallback<T>(
    private val owner: AiCreateScene,
    private val startTime: Long,
    private val showToast: Boolean,
) : ValueConsumer<T> {
    override fun accept(value: T) {
        var objFailure: Result<GenerateImagesResponse>
        TraceSection.begin("Text2ImageRecordComponent@d61a.getImages\$3")
        val imagesResponse = value as GenerateImagesResponse
        owner.lastSelectedIndex++
        AiCreateScene.lastCostTime = (System.currentTimeMillis() - startTime).toInt()
        try {
            imagesResponse.checkValid()
            objFailure = Result.success(imagesResponse)
        } catch (th: ResponseCheckException) {
            objFailure = Result.failure(th)
        }
        val imageResponse = objFailure.getOrNull()
        // A failed check makes getOrNull return null, so the count already in state is kept; for
        // example, state 5 with an invalid response still yields 5.
        var remain = imageResponse?.remainCount ?: (owner.currentState() as AiCreateState).remainCount
        owner.updateState { state: AiCreateState ->
            state.copy(
                remainCount = remain,
                imagesResult = objFailure
            )
        }
        owner.generateJob?.cancel(null)
        if (!objFailure.isFailure) {
            owner.getKeva().storeLong(
                owner.buildUserKey("last_update_time"),
                System.currentTimeMillis()
            )
            owner.getKeva()
                .storeInt(owner.buildUserKey("current_remain_count"), remain)
        }
        // Warn when only a few generations are left
        if (showToast && remain >= 1 && remain < 4) {
            val toast = ToastBuilder3(owner.requireActivity())
            toast.setMessage(
                owner.requireActivity().getResources()
                    .getQuantityString(R.plurals.a, remain, remain)
            )
            toast.show()
        }
        TraceSection.end("Text2ImageRecordComponent@d61a.getImages\$3")
    }
}
