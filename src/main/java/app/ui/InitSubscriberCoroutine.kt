/*
 * Coroutine body that fills the no-cart feed guide assem's event params, then suspends until an
 * interest result is delivered through the continuation it stores in the assem. After that it
 * binds the guide on the assem's view model with a BCM chain and after-watch words. When the
 * viewer is the author there is no wait, interest is null and nothing is bound. The coroutine
 * stays suspended until interestWaiter is resumed or the coroutine is cancelled.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feedbar.EcSearchFeedBarAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fills the guide event params and, unless the viewer is the author,
 * waits for the interest result before binding the video guide.
 */
class InitSubscriberCoroutine(
    val assem: EcSearchNoCartFeedVideoGuideAssem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EcSearchNoCartFeedVideoGuideAssem@a3d6.initSubscriber\$2\$1")

        assem.eventParams["scene"] = 2
        // A missing aid is recorded as an empty string.
        assem.eventParams["aweme_id"] = (assem.itemHolder?.params as VideoItemParams).aweme.aid ?: ""
        assem.eventParams["relation_type"] = (assem.itemHolder?.params as VideoItemParams).aweme.productRecallType

        val aweme = (assem.getItemParams() as VideoItemParams).aweme
        val interest = if (aweme.authorUid == CurrentUserHelper.getCurrentUserId()) {
            null
        } else {
            // The continuation is stored in the assem so the result can be delivered later. A
            // resumed null value also skips binding.
            suspendCancellableCoroutine<VideoInterestModel?> { cont -> assem.interestWaiter = cont }
        }

        if (interest != null) {
            assem.eventParams["interest_type"] = interest.level
            assem.eventParams["play_duration"] = assem.maxDuration

            // BCM comes from the mall delegate of the fragment hosting the assem. If the delegate
            // or its model is null, bcmChain stays null and the guide is bound without a chain.
            val btmModel = ServiceManager.get().getService(IECommerceMallService::class.java)
                .getMallDelegate(FragmentUtils.getFragment(assem))?.model?.bcm

            val bcmChain = if (btmModel != null) {
                BtmSDK.getBcmChainStandardStringByFinder(
                    btmModel,
                    PageFinder.via(FragmentUtils.getFragment(assem)),
                    null
                )
            } else {
                null
            }

            val relatedWords = EcSearchVideoGuideHelper.buildAfterWatchWords(
                (assem.itemHolder?.params as VideoItemParams).aweme,
                AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(assem), FeedBarSearchAbility::class.java, null
                ),
                AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(assem), EcSearchFeedBarAbility::class.java, null
                )
            )

            // The trailing arguments 0, 0, 0f and null differ from the bottom-button coroutine,
            // which passes 1, its maxDuration, progressRatio and eventType.
            assem.guideViewModel.bindGuide(
                (assem.itemHolder?.params as VideoItemParams).aweme,
                bcmChain,
                interest,
                relatedWords,
                assem.eventParams,
                0,
                0,
                0f,
                null
            )
        }

        TraceLogger.end("EcSearchNoCartFeedVideoGuideAssem@a3d6.initSubscriber\$2\$1")
    }
}
