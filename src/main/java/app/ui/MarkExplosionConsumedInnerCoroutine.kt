/*
 * The inner explosion step marks the given effect ids as consumed in the repository, then builds a
 * message with the id count.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel

suspend fun IMEffectNoticeViewModel.markExplosionConsumedInner(
    effectIds: List<String>,
    noticeEffectId: Long
) {
    TraceLogger.begin("IMEffectNoticeViewModel@2d.markConsumedForExplosion\$1\$1")
    // When getEffectRepository returns null, the safe call skips the repository and the message is
    // still built.
    getEffectRepository()?.markEffectsConsumed(effectIds)
    // The built message is not used
    build(newBuilder().append("markConsumedForExplosion completed for ")
        .append(effectIds.size)
        .append(" ids"))
    TraceLogger.end("IMEffectNoticeViewModel@2d.markConsumedForExplosion\$1\$1")
}
