package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlinx.coroutines.withContext

/**
 * Toggles the top-pin (stick top) state for a conversation. When toggling on,
 * [pinChatToTopInterceptor] runs first on the background context; if it returns
 * true nothing else happens. Otherwise the model, [onChecked] and
 * [groupChatActions] get the new state.
 */
internal suspend fun pinChatToTopJob(
    intercept:          Boolean,
    model:              BaseSwitchActionViewModel<*>,
    groupChatActions:   GroupChatActions?,
    onChecked:          (Boolean) -> Unit,
    conversation:       Conversation3,
    activity:           Activity
) {
    TraceLogger.begin("BasePinToTopActionKt@e22.tryPinChatToTop\$1")
    // Only turning the pin on asks the interceptor first. Turning it off goes straight to the
    // updates below.
    if (intercept) {
        val intercepted = withContext(CoroutineDispatchers.backgroundContext) {
            pinChatToTopInterceptor(conversation, activity)
        }
        if (intercepted as Boolean) {
            // The early return skips the closing trace call at the end, so the trace is closed
            // here.
            TraceLogger.end("BasePinToTopActionKt@e22.tryPinChatToTop\$1")
            return
        }
    }
    // intercept is also the new checked state, so false unchecks the switch.
    model.setChecked(intercept)
    onChecked(intercept)
    groupChatActions?.setEnabled(intercept, StickTopStatusCallback(model, intercept))
    TraceLogger.end("BasePinToTopActionKt@e22.tryPinChatToTop\$1")
}
