package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * Puts the received bot info into the state once the model is ready.
 */
internal suspend fun botInfoPreparedJob(data: IMAIBotInfo?, model: BotDetailViewModel) {
    TraceLogger.begin("BotDetailViewModel@6175.onPrepared\$1")
    // Null info, or a model that is not ready, leaves the state unchanged. The trace still closes
    // either way.
    if (data != null && model.isReady) {
        model.setState(
            AwS572S0100000_10(
                data,
                201
            )
        )
    }
    TraceLogger.end("BotDetailViewModel@6175.onPrepared\$1")
}
