package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.creation.IMAIBotCreationVM
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Coroutine continuation for bot creation click handling.
 *
 * Manages bot creation flow and error reporting.
 */
class BotCreateClickContinuation(
    private val vm: IMAIBotCreationVM,
    private val reference: WeakReference<Context>
) {
    suspend operator fun invoke(scope: Any?) {
        TraceSection.begin("IMAIBotCreationVM@1cef.onCreateClick\$2")
        val sceneId = IMAIBotCreationVM.sceneId
        val isPublicCreate = (vm.state as BotCreateState).isPublic
        val botId = IMAIBotInfoFacade.getManager().getBotIdByScene(sceneId, isPublicCreate)
        if (botId <= 0L) {
            AnalyticsTracker2.job?.cancel(null)
            if (AnalyticsTracker2.startTimeMillis > 0) {
                val elapsed = android.os.SystemClock.elapsedRealtime() - AnalyticsTracker2.startTimeMillis
                val sinceLastCreate = if (AnalyticsTracker2.prevTimeMillis > 0) AnalyticsTracker2.startTimeMillis - AnalyticsTracker2.prevTimeMillis else 0L
                AnalyticsTracker2.reportBotStatus(elapsed, sinceLastCreate, null, AnalyticsTracker2.botScene.toString(), "fail")
                AnalyticsTracker2.startTimeMillis = 0L
                AnalyticsTracker2.prevTimeMillis = 0L
                val manager = IMAIBotInfoFacade.getManager()
                synchronized(manager.listeners) {
                    manager.listeners.remove(AnalyticsTracker2)
                }
            }
            vm.runOnUIThread(AwS567S0100000_5(reference, 253))
            vm.setState(AFwS232S0000000_10.`get$arr$`(69))
        } else {
            vm.setState(AFwS232S0000000_10.`get$arr$`(70))
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("create success, botId: ").append(botId))
        }
        TraceSection.end("IMAIBotCreationVM@1cef.onCreateClick\$2")
    }
}
