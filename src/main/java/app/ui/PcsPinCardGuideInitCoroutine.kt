/*
 * After a configurable delay, unbinds a TtmStateListener from the live strategy center for the
 * PSP_CEP trigger in the live_smb_host_room scene.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardCheckTimeSetting
import com.bytedance.android.livestrategy.ILiveStrategyCenterService
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig
import kotlinx.coroutines.delay

class PcsPinCardGuideInitCoroutine {
    suspend fun run() {
        // The setting is in seconds, so a value of 5 gives 5000 ms. kotlinx delay returns at once
        // for zero or negative values, and cancelling during the wait skips the unbind.
        val delayMs = LivePcsRunPinCardCheckTimeSetting.getValue() * 1000L
        delay(delayMs)
        LiveOtherHybridSDK
            .service(ILiveStrategyCenterService::class.java)
            .unbindTrigger(
                TtmStateListener(),
                TriggerStrategyConfig(
                    "live_smb_host_room",
                    "",
                    1L,
                    StrategyTriggerType.PSP_CEP.type,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
            )
    }
}
