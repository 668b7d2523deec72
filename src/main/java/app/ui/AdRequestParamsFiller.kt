/*
 * Copies ad-related values into the feed request builder held in a FillContext, and chooses
 * several of them by the request's pullType. It reads permission, detect-time, GAID, top-view,
 * user-agent, compliance, rank and frequency values first, then writes them to the builder in one
 * block. It also changes shared state: FeedTimeHolder.requestStartTime is stamped for pull types 0
 * and 4, and the AwemeAdRecorder id lists are emptied on every pull except type 2. GAID, user
 * agent and compliance status reach the builder only after the device consent check passes.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.IAdReRankServiceManagerService
import com.ss.android.ugc.aweme.ad.comment.pitaya.PitayaServiceManager
import com.ss.android.ugc.aweme.ad.feed.experiment.VSAProductIdRecordSetting
import com.ss.android.ugc.aweme.boc.IBOCFrequencyControlUtils
import com.ss.android.ugc.aweme.commercialize.data.utils.AdSessionPositionHelper
import com.ss.android.ugc.aweme.commercialize.service.IFeedAppDetectService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.permission.IAdWebPermissionService

class AdRequestParamsFiller : FeedHandler<RequestContext4> {
    override fun fillParams(fillContext: FillContext<RequestContext4>) {
        val feedRequestBuilder = fillContext.requestContext.builder
        val feedParams = fillContext.requestParams
        val hasCameraPermission = ServiceManager.get()
            .getService(IAdWebPermissionService::class.java)
            .cameraPermissionState
        val lastDetectTime = ServiceManager.get()
            .getService(IFeedAppDetectService::class.java)
            .lastDetectTime
        val feedGaid = GaidProvider2.getGaid()
        val topViewKey = TopViewHelper.topViewSavedKey
        // A missing saved id becomes an empty string rather than null.
        val topViewIdString = TopViewHelper.topViewSavedId?.toString() ?: ""
        AppStartInfo
            .getInstance()
            .beginTrace("feed_get_live_splash_id", false)
        System.currentTimeMillis()
        AppStartInfo
            .getInstance()
            .endTrace("feed_get_live_splash_id", false)
        // Only pull types 0 and 4 restart the timer; other pulls leave the earlier start time in
        // place.
        if (feedParams.pullType == 4 || feedParams.pullType == 0) {
            FeedTimeHolder.requestStartTime = SystemClock.uptimeMillis()
        }
        val feedUserAgent =
            UserAgentProvider2.getUserAgent("feed")
        val complianceStatus =
            ComplianceServiceProvider.getComplianceService().complianceStatus
        // Pull type 2 reports the number of recorded ids plus one (3 recorded ids give 4); types
        // 0, 1 and 4 report 0; any other type sends null.
        val awemeCountForAd = when (feedParams.pullType) {
            4, 0, 1 -> 0
            2 -> AwemeAdRecorder.awemeIds.size + 1
            else -> null
        }
        val productId: String?
        val rankId: String?
        val rankTime: Long
        // Only pull types 1 and 2 ask the Pitaya and re-rank services; every other type sends
        // empty ids and a rank time of -1.
        if (feedParams.pullType == 2 || feedParams.pullType == 1) {
            productId = PitayaServiceManager.getInstance().productId
            rankId = ServiceManager.get()
                .getService(IAdReRankServiceManagerService::class.java)
                .getRankService(FeedScene.FEED)
                .rankId

            rankTime = ServiceManager.get()
                .getService(IAdReRankServiceManagerService::class.java)
                .getRankService(FeedScene.FEED)
                .rankTime
        } else {
            productId = ""
            rankId = ""
            rankTime = -1L
        }
        // The lists are emptied after the type-2 count above has read them, so a type-2 pull
        // counts only ids recorded since the last pull of another type.
        if (feedParams.pullType != 2) {
            AwemeAdRecorder.awemeIds.clear()
            AwemeAdRecorder.seenAwemeIds.clear()
        }
        // If the consent check fails, the three builder fields keep whatever they held before,
        // even though the values were already fetched.
        if (ServiceManager.get().getService(IPNSDeviceConsentService::class.java)
                .checkConsentParams(null)
        ) {
            feedRequestBuilder.gaid = feedGaid
            feedRequestBuilder.userAgent = feedUserAgent
            feedRequestBuilder.complianceStatus = complianceStatus
        }
        // Defaults to 0 when no frequency-control implementation is plugged in.
        val bocFrequency = pluggableSpi(IBOCFrequencyControlUtils::class.java)?.frequency ?: 0L
        // If the cached task is missing, the lottery-entrance flag is false.
        val isLotteryEntranceAdEnable =
            (IncentiveManagerHolder.getCachedTask(76) as AdFeedBaseHandler?)
                ?.isFeedAdEnabled ?: false
        feedRequestBuilder.topViewKey = topViewKey
        feedRequestBuilder.topViewId = topViewIdString
        feedRequestBuilder.awemeCount = awemeCountForAd
        feedRequestBuilder.productId = productId
        feedRequestBuilder.rankId = rankId
        feedRequestBuilder.rankTime = rankTime
        feedRequestBuilder.cameraPermission = hasCameraPermission
        feedRequestBuilder.detectTime = lastDetectTime
        feedRequestBuilder.adFeedEnabled = isLotteryEntranceAdEnable
        feedRequestBuilder.bocFrequency = bocFrequency
        // Mob params go out only on pull types other than 0 and 4, and only while recording is
        // enabled; a null value is sent as an empty string.
        if (feedParams.pullType != 0 && feedParams.pullType != 4) {
            if (VSAProductIdRecordSetting.isRecordingEnabled()) {
                feedRequestBuilder.mobParams = MobParamsHolder.getMobParams().paramValue ?: ""
            }
        }
        // With the gate on, pull types 0 and 8 get a null position and the others a "fyp" position
        // built from the request id; with it off, the fallback id is used instead.
        if (ExperimentGate12.isEnabled()) {
            feedRequestBuilder.sessionPosition =
                if (feedParams.pullType != 0 && feedParams.pullType != 8) {
                    AdSessionPositionHelper.buildPosition(
                        feedParams.pullType,
                        "fyp",
                        feedParams.requestId,
                    )
                } else {
                    null
                }
        } else {
            feedRequestBuilder.sessionPosition = feedParams.fallbackId
        }
    }

    /**
     * Tagged "ad", apart from CommonRequestParamsFiller's "common_request"; both report type 0.
     */
    override val tag: String
        get() = "ad"

    override val type: Int
        get() = 0

}
