package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AFwS232S0000000_10

/**
 * Deletes the bot through the AI reply service and updates the state by the
 * outcome; on success [botDeleteToast] runs on the main dispatcher.
 */
internal suspend fun deleteBotJob(
    model: BotDetailViewModel,
    activity: Activity
) {
    TraceLogger.begin("BotDetailViewModel@6175.deleteBot\$2")
    if (IMAIServiceHolder.getService().getReplyService().awaitReadyState()) {
        model.setState(AFwS232S0000000_10.`get$arr$`(514))
        withContext(CoroutineDispatchers.mainDispatcher) {
            botDeleteToast(activity)
        }
    } else {
        model.setState(AFwS232S0000000_10.`get$arr$`(515))
    }
    TraceLogger.end("BotDetailViewModel@6175.deleteBot\$2")
}
