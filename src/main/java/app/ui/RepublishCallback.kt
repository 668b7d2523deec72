/*
 * Applies the playbook returned by a republish request to the view model, and then runs the
 * success hook.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookRepublishResponse
import com.bytedance.android.live.network.response.BaseResponse

class RepublishCallback(
    private val viewModel: PlaybookViewModel,
    private val onSucceeded: () -> Unit
) :
    PlaybookCallback {
    override fun onSuccess(data: Any?) {
        // If the data is of another type, this cast throws before the playbook is replaced or
        // onSucceeded runs.
        val response = data as BaseResponse<PlaybookRepublishResponse.ResponseData>
        viewModel.playbook = response.data.playbook
        onSucceeded.invoke()
        Logger.info("PlayBookViewModel", "RePublishAIPlaybook success")
    }

    /**
     * A failure is only logged, and the view model's playbook stays as it was.
     */
    override fun onFailed(error: Throwable?) {
        Logger.error("PlayBookViewModel", "RePublishAIPlaybook error, error=${error}")
    }
}
