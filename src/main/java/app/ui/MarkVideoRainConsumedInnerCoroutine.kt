/*
 * The inner video-rain step asks the repository to count effects for the ids, drops that result,
 * then builds a message.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel

suspend fun IMEffectNoticeViewModel.markVideoRainConsumedInner(effectIds: List<String>) {
    TraceLogger.begin("IMEffectNoticeViewModel@2d.markConsumedForVideoRain\$1\$1")
    // With no repository, the safe call does nothing.
    getEffectRepository()?.countEffectsByIds(effectIds)
    // The built message is not used
    build(newBuilder().append("markConsumedForVideoRain completed for ")
        .append(effectIds.size)
        .append(" ids"))
    TraceLogger.end("IMEffectNoticeViewModel@2d.markConsumedForVideoRain\$1\$1")
}
