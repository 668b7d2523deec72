/*
 * For like-effect ads, posts a task on the digg assem once the trigger's millisecond value reaches
 * the effect's shake threshold and the item is not yet liked. The effect comes from the raw ad, or
 * else from the commerce style info. The digg view model must still hold the bound aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS538S0100000_11

class LikeEffectShakeHandler :
    ArityFunction(2),
    Function2<VideoDiggAssem, OneShot<Long>?, Unit> {
    override fun invoke(
        assem: VideoDiggAssem,
        trigger: OneShot<Long>?,
    ) {
        if (AwemeAdUtils.isLikeEffectAd((assem.boundItem?.data as VideoItemParams).aweme)) {
            // Falls back to the commerce style info when the raw ad carries no like effect
            val likeEffect =
                AwemeAdUtils.getRawAd((assem.boundItem?.data as VideoItemParams).aweme)?.adStyleActionModel?.likeEffect
                    ?: (assem.boundItem?.data as VideoItemParams).aweme.commerceVideoAuthInfo?.styleInfo?.adStyleActionModel?.likeEffect
                    ?: return
            if (likeEffect.shakeIconMs != null) {
                val shakeIconMs = likeEffect.shakeIconMs
                // A value of -1 turns off the shake.
                if (shakeIconMs == null || shakeIconMs != -1) {
                    val aid = (assem.getDiggVM3().item as VideoItemParams?)?.aweme?.aid
                    // This skips the check when the view model's item belongs to a different aweme
                    // than the one bound.
                    if (aid == (assem.boundItem?.data as VideoItemParams).aweme.aid) {
                        CommentLogger.log("VideoDiggAssem", "selectSubscribe in like effect:" + likeEffect + " awemeId:" + (assem.boundItem?.data as VideoItemParams).aweme.aid)
                        if (trigger != null) {
                            val playedMs = trigger.value.toLong()
                            // Zero or negative values use 2000. For example, with shakeIconMs
                            // 3000, a trigger of 2500 does nothing and 3000 passes.
                            val threshold = likeEffect.shakeIconMs?.takeIf { it > 0 } ?: 2000
                            // bufferPercent must be false for the task to be posted.
                            if (playedMs >= threshold && !assem.getDiggVM3().bufferPercent) {
                                val aweme = (assem.getDiggVM3().item as VideoItemParams?)?.aweme
                                // An item that is already liked gets no task.
                                if (aweme != null && !aweme.isLike) {
                                    ThreadDispatchHelper.postDelayed(0L, AwS538S0100000_11(assem, 1561))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
