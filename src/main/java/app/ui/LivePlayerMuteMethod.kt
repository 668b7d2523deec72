/*
 * Bridge handler that mutes or unmutes the live player when a setting allows it. It picks one of
 * two player controllers on the main thread. On its first call it registers a destroy listener on
 * the Spark container, and that listener unmutes the player if the last applied request was a
 * mute. Success is reported whether or not the setting let the change apply.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePlayerMuteSetting
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class LivePlayerMuteMethod : SetAudienceLivePlayerMuteMethod() {
    var lastMuted: Boolean = false
    var firstCall = true
    override fun handle(
        params: SetAudienceLivePlayerMuteParams,
        callback: CompletionBlock<SetAudienceLivePlayerMuteResult>,
        type: BridgeContext
    ) {
        val xBaseResultModel = createResultModel<SetAudienceLivePlayerMuteResult>()
        val isMute = params.isMute
        if (GameLivePlayerMuteSetting.INSTANCE.getEnable()) {
            runOnMainThread {
                val enterFrom = "dynamic"
                if (GeckoxService.queryGamePartnershipEnable()) {
                    LivePlayController.setIsMuted("", enterFrom, isMute)
                } else {
                    LegacyLivePlayerController.setIsMuted("", enterFrom, isMute)
                }
            }
            // Recorded only when the setting is enabled, so while it is disabled the restore
            // decision keeps using the previous value.
            lastMuted = isMute
        }

        // The flag is per instance and is cleared even when no SparkContext is found, so each
        // instance tries registration only once.
        if (firstCall) {
            //注册页面关闭监听器
            firstCall = false
            val context = SparkContext.findContext(IBridgeSdkContext?.containerID)
            if (context is SparkContext) {
                context.addListener(object : SimpleSparkLifeCycleCallback() {
                    override fun onDestroy(sparkContext: SparkContext) {
                        //页面Destroy时自动恢复
                        runOnMainThread {
                            // lastMuted is read when the page is destroyed, not when the listener
                            // is created, so it reflects the most recent call.
                            if (lastMuted) {
                                val enterFrom = "dynamic"
                                if (GeckoxService.queryGamePartnershipEnable()) {
                                    LivePlayController.setIsMuted("", enterFrom, false)
                                } else {
                                    LegacyLivePlayerController.setIsMuted("", enterFrom, false)
                                }
                            }
                        }
                    }
                })
            }
        }
        callback.onSuccess(xBaseResultModel, "")
    }
}
