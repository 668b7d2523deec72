/*
 * Adapts the drama recommend service into an inner-feed data source. fetchFeed forwards the
 * collection ids, fetch mode and scene, turning a null mode or scene into an empty string.
 * toItemRef hands a copy of each Aweme to the global Aweme service, then wraps the original in a
 * PaidVideoItem inside a FeedItemRef whose flags come from its paid-content info. Login state
 * comes from the injected lambda.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService

class DramaFeedDataSource(
    private val loginChecker: () -> Boolean
) : InnerFeedDataSource<FeedItemRef> {
    
    override fun fetchFeed(collectionIds: String, fetchMode: String?, scene: String?): SeriesFeedResp {
        return DramaFeedRecommendService.getService().fetchRecommend(collectionIds, fetchMode.orEmpty(), scene.orEmpty())
    }
    
    override fun toItemRef(aweme: Aweme): FeedItemRef {
        // The clone, not the caller's Aweme, is synced, so the paid info below is detached before
        // it goes to the shared service.
        val copiedAweme = aweme.clone()
        
        // Deep copy of the paid content info through a JSON round trip
        copiedAweme.mPaidContentInfo = copiedAweme.mPaidContentInfo?.let { 
             JsonUtils.fromJson(JsonUtils.toJson(it), PaidContentInfo::class.java)
        }
        
        // Sync to global service
        pluggableSpi(IAwemeService::class.java)?.syncAweme(copiedAweme)
        
        // The item and flags are read from the original aweme, not the copy.
        val info = aweme.mPaidContentInfo
        // An aid that is not numeric becomes id 0; for example, "abc" gives 0L.
        val paidVideoItem = PaidVideoItem(
            aweme.aid.toLongOrNull() ?: 0L,
            info?.isPaidCollectionIntro() == true,
            false,
            aweme,
            null,
            false,
            0L,
            0L,
            0L,
            0,
            false,
            0
        )
        
        // isPurchased also holds for limited-free dramas. Every paid flag is false when there is
        // no paid info.
        return FeedItemRef(
            item = paidVideoItem,
            isLimitedFree = info?.isLimitedFreeShortDrama() == true,
            isSelfVideo = aweme.author?.uid == (ServiceLocator.accountUserService() as AccountUserServiceImpl).getCurUserId(),
            isPurchased = info?.hasPurchasedVideo == true || info?.hasPurchased == true || info?.isLimitedFreeShortDrama() == true,
            isFreeForYou = false,
            canSingleUnlock = info?.enableSingleVideoPurchase == true,
            isSkylightVideo = false
        )
    }
    
    override fun isLoggedIn(): Boolean = loginChecker.invoke()
}
