/*
 * Tracks the lifecycle of one interstitial ad, identified by adId. Show, pause and resume are only
 * logged, and the real work happens when the ad exits. On exit, didExit clears MinisAdManager's
 * showing flag and takes this ad's entry out of adDataMap. A nonzero exit code then becomes an
 * error event and a zero code a close event. Each event is sent as a JSON payload to whichever
 * recent receivers exist and then reported to the tracking and IAA reporters.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import org.json.JSONObject

/**
 * adId is the key for this ad's request data in MinisAdManager.adDataMap, and it is echoed in
 * every payload sent to the page.
 */
class InterstitialAdDelegate(@JvmField val adId: String) : RewardAdListener2 {
    override fun onRewardCountdownFinished() {
    }

    override fun onRewardAdShow(playOrder: Int?) {
        // Both values come from the commerce SaaS config when the service and its config are
        // present; otherwise they fall back to an empty string and 0. They are used only in the
        // log line.
        val adID = (pluggableSpi(ICommerceSaasService::class.java) as ICommerceSaasService?)?.saasConfig?.adID ?: ""
        val videoDuration = (pluggableSpi(ICommerceSaasService::class.java) as ICommerceSaasService?)?.saasConfig?.videoDuration ?: 0L
        val event = LogConfig.blackDenseRegionValue
        StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("rewardAdDelegate, onRewardAdShow, playOrder:").append(playOrder)
                .append(", adId:").append(adID).append(", videoDuration:").append(videoDuration))
    }

    override fun onRewardAdPause(playOrder: Int?) {
        val event = LogConfig.blackDenseRegionValue
        StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("rewardAdDelegate, onRewardAdPause, playOrder:").append(playOrder))
    }

    override fun onRewardAdResume(playOrder: Int?) {
        val event = LogConfig.blackDenseRegionValue
        StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("rewardAdDelegate, onRewardAdResume, playOrder:").append(playOrder))
    }

    override fun videoPlayStateDidChange(playContext: VideoPlayContext?, state: Int) {
    }

    override fun viewDidLoad(viewGroup: ViewGroup?, fragment: Fragment?) {
        val event = LogConfig.blackDenseRegionValue
    }

    override fun skipRewardAdWatchDuration(skipVideo: Int) {
    }

    override fun willExit(context: Context?) {
    }

    override fun updateBubbleTip(tip: String?) {
    }

    override fun didExit(info: AdExitEvent?) {
        val event = LogConfig.blackDenseRegionValue
        StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("rewardAdDelegate, didExit info=").append(info))
        // The flag is reset before info is dereferenced, so it is cleared even when a null info
        // makes the !! below throw.
        MinisAdManager.adShowing.set(false)
        val exitCode = info!!.exitCode
        val exitMessage = info.exitMessage
        val ended = info.ended
        val recentSparkView = MinisRecentInstances.getRecentSparkView()
        val adDataMap = MinisAdManager.adDataMap
        // The entry is read and then removed, so the request data serves one exit only. A repeated
        // exit for the same adId gets a null adData.
        val containsKey = adDataMap.containsKey(this.adId)
        val adData = if (containsKey) adDataMap.get(this.adId) else null
        if (containsKey) {
            adDataMap.remove(this.adId)
        }
        // Only a normal exit, with code 0, updates the interstitial placement's count data.
        if (exitCode == 0) {
            MinisIaaAdsCountManager.getCountData(AdPlacementType.MINIS_AD_PLACEMENT_INTERSTITIAL)
        }
        if (exitCode != 0) {
            val adError = IaaErrorCodes.INTERNAL_ERROR
            // The exit code is shifted into a sub-error range, so exit code 3 becomes 3 + 50000 +
            // 100 = 50153. The exit message travels with it as subErrorMsg.
            adError.subErrorCode = exitCode + 50000 + 100
            adError.subErrorMsg = exitMessage
            val jSONObject = JSONObject()
            try {
                // The payload uses snake_case keys when there is no native runtime and camelCase
                // keys when there is one. adId is added in both cases.
                if (MinisRecentInstances.getRecentNativeRuntime() == null) {
                    jSONObject.put("error_code", adError.errorCode)
                    jSONObject.put("sub_error_code", adError.subErrorCode)
                    jSONObject.put("error_msg", adError.errorMsg)
                } else {
                    jSONObject.put("errorCode", adError.errorCode)
                    jSONObject.put("subErrorCode", adError.subErrorCode)
                    jSONObject.put("errorMsg", adError.errorMsg)
                }
                jSONObject.put("adId", this.adId)
            } catch (e: Exception) {
            }
            // The same error payload goes to the kit view, the native runtime and the event
            // bridge, and any of these that is null is skipped.
            val recentNativeRuntime = MinisRecentInstances.getRecentNativeRuntime()
            val kitView = recentSparkView?.kitView
            kitView?.sendEvent("minis.interstitialAdError", jSONObject)
            recentNativeRuntime?.emitJSAPIEvent("minis.interstitialAdError", jSONObject)
            val recentEventBridge = MinisRecentInstances.getRecentEventBridge()
            recentEventBridge?.sendEvent("minis.interstitialAdError", jSONObject)
            StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("onInterstitialVideoError, view:").append(recentSparkView)
                    .append(", kitView:").append(recentSparkView?.kitView).append("\uff0c eventParams:").append(jSONObject))
            // Error tracking runs even when adData is null, and the request time is then null too.
            // The return keeps the close handling below from running.
            val requestTime = adData?.adRequestTime
            MinisEventTracker.reportIaaInterstitialVideoAdsExit(adData, ended, true, adError, requestTime)
            IaaEventReporter.reportInterstitialExit(adError)
            return
        }
        val jSONObject2 = JSONObject()
        try {
            jSONObject2.put("adId", this.adId)
        } catch (e: Exception) {
        }
        val recentNativeRuntime2 = MinisRecentInstances.getRecentNativeRuntime()
        val kitView2 = recentSparkView?.kitView
        kitView2?.sendEvent("minis.interstitialAdClose", jSONObject2)
        recentNativeRuntime2?.emitJSAPIEvent("minis.interstitialAdClose", jSONObject2)
        val recentEventBridge2 = MinisRecentInstances.getRecentEventBridge()
        recentEventBridge2?.sendEvent("minis.interstitialAdClose", jSONObject2)
        StringBuilderUtils.logMessage(StringBuilderUtils.newStringBuilder().append("onInterstitialVideoClose, view:").append(recentSparkView)
                .append(", kitView:").append(recentSparkView?.kitView).append("\uff0c eventParams:").append(jSONObject2))
        // A close is tracked as AD_CLOSED only when request data was found. Without it the page
        // still receives the close event, but nothing is reported.
        val closeError = IaaErrorCodes.AD_CLOSED
        if (adData != null) {
            val requestTime2 = adData.adRequestTime
            MinisEventTracker.reportIaaInterstitialVideoAdsExit(adData, ended, false, closeError, requestTime2)
            IaaEventReporter.reportInterstitialExit(closeError)
        }
        System.currentTimeMillis()
    }

    override fun distributeRewards() {
    }

    override fun onRewardAdDataReady() {
    }
}
