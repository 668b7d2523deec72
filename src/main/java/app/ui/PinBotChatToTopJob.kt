package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AwS23S0010000_10

/**
 * Toggles the top-pin state of the bot chat. When toggling on,
 * [pinBotChatToTopInterceptor] runs first on the background context; if it
 * returns true nothing else happens. Otherwise the state is updated, the click
 * is logged and the reply service and conversation settings get the new state.
 */
internal suspend fun pinBotChatToTopJob(
    intercept: Boolean,
    model: BotDetailViewModel,
    activity: Activity
) {
    TraceLogger.begin("BotDetailViewModel@6175.tryPinBotChatToTop\$1")
    // Only pinning on asks the interceptor first. Unpinning always goes straight to the state
    // update.
    if (intercept) {
        val intercepted = withContext(CoroutineDispatchers.backgroundContext) {
            pinBotChatToTopInterceptor(model, activity)
        }
        if (intercepted as Boolean) {
            // The early return bypasses the closing trace call below, so the trace is ended here.
            TraceLogger.end("BotDetailViewModel@6175.tryPinBotChatToTop\$1")
            return
        }
    }
    model.setState(AwS23S0010000_10(intercept, 6))
    // With no logger held, only the click event is skipped. The state and service updates still
    // run.
    val localLog  = ImLoggerHolder.logger.value
    if (localLog != null) {
        val conversationId = model.conversationId.value
        // Logged under chat_top_click as "on" or "off", matching the new pin state.
        val toggleStatus = if (intercept) "on" else "off"
        localLog.logEvent(conversationId, toggleStatus, "chat_top_click", ServiceLocator15.instance.getAccountService())
    }
    // Without bot detail data the reply service is not told, but conversation settings are still
    // updated.
    model.getBotDetailData()?.let { metadata ->
        IMAIServiceHolder.getService().getReplyService().setChatTopState(
            metadata.getEnterFrom(),
            intercept
        )
    }
    (model.conversationSettings.value as GroupChatActions?)?.setEnabled(
        intercept,
        BotDetailStateCallbackPrimary(model, intercept)
    )
    TraceLogger.end("BotDetailViewModel@6175.tryPinBotChatToTop\$1")
}
