/*
 * Sends the auto-post on/off choice to the reply-setting API and records the outcome in the view
 * model's state. It sends the visibility already stored on the model along with it. A success
 * updates autoPostOpen, and a failure stores the error.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

suspend fun changeAutoPostLivingStateCoroutine(model: LiveReplySettingViewModel, isOpen: Boolean) {
    // Begin and end use the same key so the trace brackets the whole request, including both
    // result branches.
    TraceLogger.begin("LiveReplySettingViewModel@8dc8.changeAutoPostLivingState$2")
    val result: kotlin.Result<IApiResponse> = runCatching<IApiResponse> {
        val api = model.repository.holder.source.lazyApi.value as LiveReplySettingApi
        // 1 turns auto-post on, 2 turns it off
        val status = if (isOpen) 1 else 2
        val visibility = model.currentVisibility
        // Until a visibility has been stored on the model, the toggle sends PUBLIC, so the request
        // always carries some visibility value.
        val value = (visibility ?: ReplyVisibility.PUBLIC).value
        api.updateReplaySetting(5, status, value)
    }
    if (result.isSuccess) {
        LiveLogger.i("LiveReplySettingViewModel", "changeAutoPostLivingState Success isOpen:${isOpen}")
        // autoPostOpen changes only after the API call returns without throwing, so the state
        // never shows an unconfirmed toggle.
        model.setState { copy(autoPostOpen = isOpen) }
    }
    val error = result.exceptionOrNull()
    // A Result holds either a value or an exception, so only one of the two state updates runs per
    // call.
    if (error != null) {
        LiveLogger.i("LiveReplySettingViewModel", "changeAutoPostLivingState Failure ${error.cause}")
        model.setState { copy(autoPostLivingStateError = error) }
    }
    TraceLogger.end("LiveReplySettingViewModel@8dc8.changeAutoPostLivingState$2")
}
