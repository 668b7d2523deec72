/*
 * Outreach helpers for the profile banner. Shows are recorded with the lazily resolved outreach
 * service, and click funnel data goes to EventTracker's executor as a BannerBlockFunnelTask.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.report.OutreachInfo

/**
 * 个人页相关outreach打点工具类
 */
object ProfileBannerOutreach {
    /**
     * 外生触达服务
     */
    val lazyOutreachService: Lazy<IOutreachFrequency?> = lazy { pluggableSpi(IOutreachFrequency::class.java) }

    /**
     * 记录 banner 的触达频次信息
     */
    fun trackBannerShowEvent(contextHashCode: ProfileBannerInfoModel) {
        // When the service cannot be resolved, the show is not recorded.
        val outreach = lazyOutreachService.value ?: return
        // A null bannerKey is sent as an empty string, and the cache key wraps the whole model.
        outreach.addShowRecord(
            ProfileBannerCacheKey(contextHashCode),
            OutreachInfo(OutreachType.PROFILE_BANNER.typeName, contextHashCode.bannerKey ?: "", null)
        )
    }

    /**
     * 上报点击事件数据
     */
    fun trackBannerExposure(
        profileBannerInfoModel: ProfileBannerInfoModel,
        clickAction: String,
        triggerPlace: String,
        isFastClick: Boolean,
    ) {
        //记录漏斗点击数据
        EventTracker.getExecutor().execute(
            BannerBlockFunnelTask(
                profileBannerInfoModel,
                clickAction,
                triggerPlace,
                isFastClick,
            )
        )
    }

}
