/*
 * Sends a new auto-post visibility to the reply-setting API. On success it saves that visibility
 * both on the model and in its state; on failure it stores the error in state instead.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

suspend fun changeAutoPostVisibilityCoroutine(model: LiveReplySettingViewModel, visibility: ReplyVisibility) {
    TraceLogger.begin("LiveReplySettingViewModel@8dc8.changeAutoPostVisibility$2")
    // The request's response is ignored; on success the requested visibility is the result.
    val result: kotlin.Result<ReplyVisibility> = runCatching<ReplyVisibility> {
        val api = model.repository.holder.source.lazyApi.value as LiveReplySettingApi
        // Sends status 1, the value the living-state toggle sends when isOpen is true, so changing
        // visibility also submits auto-post as enabled.
        api.updateReplaySetting(5, 1, visibility.value)
        visibility
    }
    if (result.isSuccess) {
        // Does not throw here, because isSuccess was checked first.
        val currentVisibility = result.getOrThrow()
        LiveLogger.i("LiveReplySettingViewModel", "changeAutoPostVisibility Success visibility:${currentVisibility}")
        // Stored on the model so later on/off toggles send this visibility rather than falling
        // back to PUBLIC.
        model.currentVisibility = currentVisibility
        model.setState { copy(autoPostVisibility = currentVisibility) }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        LiveLogger.i("LiveReplySettingViewModel", "changeAutoPostVisibility Failure ${error.cause}")
        model.setState { copy(autoPostVisibilityError = error) }
    }
    TraceLogger.end("LiveReplySettingViewModel@8dc8.changeAutoPostVisibility$2")
}
