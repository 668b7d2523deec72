/*
 * Handles the callbacks of one rewarded video ad, identified by adId. Show, pause and resume are
 * only logged, and the work happens in didExit. That method clears MinisRewardAdManager's showing
 * flag, consumes this ad's entry from adDataMap and branches on the exit code. A nonzero code
 * becomes an internal-error event. A zero code becomes a close event that says whether the video
 * played to the end. Both events go through RewardedVideoEventDispatcher and are then reported to
 * the tracking and IAA reporters.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import org.json.JSONObject

/**
 * adId keys this ad's request data in MinisRewardAdManager.adDataMap and is echoed in every
 * payload.
 */
class RewardVideoAdDelegate(@JvmField val adId: String) : RewardAdListener2 {
    override fun onRewardCountdownFinished() {
    }

    override fun onRewardAdShow(playOrder: Int?) {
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
        MinisRewardAdManager.rewardShowing.set(false)
        val exitCode = info!!.exitCode
        val exitMessage = info.exitMessage
        val ended = info.ended
        val recentSparkView = MinisRecentInstances.getRecentSparkView()
        val adDataMap = MinisRewardAdManager.adDataMap
        // Reading and then removing the entry means the request data serves one exit only. A
        // repeated exit for this adId sees a null adData.
        val containsKey = adDataMap.containsKey(this.adId)
        val adData = if (containsKey) adDataMap.get(this.adId) else null
        if (containsKey) {
            adDataMap.remove(this.adId)
        }
        // Only a normal exit, with code 0, updates the reward placement's count data.
        if (exitCode == 0) {
            MinisIaaAdsCountManager.getCountData(AdPlacementType.MINIS_AD_PLACEMENT_REWARD)
        }
        if (exitCode != 0) {
            val adError = IaaErrorCodes.INTERNAL_ERROR
            // For example, exit code 7 becomes sub-error 7 + 50000 + 100 = 50107, and the exit
            // message travels with it as subErrorMsg.
            adError.subErrorCode = exitCode + 50000 + 100
            adError.subErrorMsg = exitMessage
            val jSONObject = JSONObject()
            try {
                // The payload uses snake_case keys without a native runtime and camelCase keys
                // with one.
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
            RewardedVideoEventDispatcher.onRewardedVideoError(recentSparkView, MinisRecentInstances.getRecentNativeRuntime(), jSONObject)
            // Error tracking runs even when adData is null. The return skips the close path,
            // including the lastCloseTime update.
            val requestTime = adData?.adRequestTime
            MinisEventTracker.reportIaaRewardVideoAdsExit(adData, ended, true, adError, requestTime)
            IaaEventReporter.reportRewardExit(adError)
            return
        }
        val jSONObject2 = JSONObject()
        try {
            // isEnded tells the page whether the video played to the end.
            jSONObject2.put("isEnded", ended)
            jSONObject2.put("adId", this.adId)
        } catch (e: Exception) {
        }
        RewardedVideoEventDispatcher.onRewardedVideoClose(recentSparkView, MinisRecentInstances.getRecentNativeRuntime(), jSONObject2)
        // A completed video is reported as AD_CLOSED even when adData is null. An unfinished one
        // is reported as AD_INCOMPLETE, and only when request data was found.
        if (ended) {
            val adError = IaaErrorCodes.AD_CLOSED
            val requestTime2 = adData?.adRequestTime
            MinisEventTracker.reportIaaRewardVideoAdsExit(adData, ended, false, adError, requestTime2)
            IaaEventReporter.reportRewardExit(adError)
        } else {
            val adError = IaaErrorCodes.AD_INCOMPLETE
            if (adData != null) {
                val requestTime3 = adData.adRequestTime
                MinisEventTracker.reportIaaRewardVideoAdsExit(adData, ended, false, adError, requestTime3)
                IaaEventReporter.reportRewardExit(adError)
            }
        }
        // lastCloseTime is set only after a close and never after an error exit.
        MinisRewardAdManager.lastCloseTime = System.currentTimeMillis()
    }

    override fun distributeRewards() {
    }

    override fun onRewardAdDataReady() {
    }
}
