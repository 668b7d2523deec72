/*
 * Publish check that lets the chain continue when the hashtag limit helper is disabled or the
 * model's hashtag count is within the maximum, and otherwise posts a zero-delay task and cancels
 * the chain.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS542S0100000_15

class HashtagLimitCheck(val model: VideoPublishEditModel) : Deferred2<Unit>() {
    val limitService = ServiceLocator30.services().publishService.hashtagLimitHelper()
    override fun checkName() = PublishCheckKeys.PUBLISH_HASHTAG_LIMIT_CHECK.value.second as String

    override fun check(chain: CheckChain) {
        if (!limitService.isEnabled()) {
            chain.pass(this)
            return
        }
        ToolsLog.info(
            "xyz_hashtag",
            "onCheck: current count: ${limitService.getHashtagCount(model)}, max limit: ${limitService.getMaxCount()}"
        )
        // The comparison is strictly greater, so a count equal to the limit passes: 5 hashtags
        // with a max of 5 continues, 6 cancels.
        if (limitService.getHashtagCount(model) > limitService.getMaxCount()) {
            ThreadDispatchHelper.postDelayed(0L, AwS542S0100000_15(this, 1005))
            chain.cancel()
        } else {
            chain.pass(this)
        }
    }
}
