package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.ai.api.pitaya.LivePitayaEnv
import com.bytedance.android.live.ai.api.pitaya.feature.ILiveFeaturesService
import com.bytedance.android.live.ai.api.trigger.ILiveTriggerService
import com.bytedance.android.livesdk.livesetting.clientai.LiveClientTriggerConfig
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS193S0000000_17

object LiveTriggerManager {

    const val DEFAULT_CODE = 0

    fun initialize() {
        if (LiveClientTriggerConfig.enable()) {
            val onReady = AFwS193S0000000_17.`get$arr$`(282)

            try {
                val reporter = EventReporter30.eventReporter.getValue() as ClientAiService2?
                if (reporter != null) {
                    val appCtx = EventReporter30.hostAppContextLazy.getValue() as IHostAppContext
                    appCtx.context()
                    appCtx.getServerDeviceId()
                    PlatformInfo4.getAid()
                    appCtx.getChannel()
                    reporter.flushEvents()

                    val delay = LiveClientTriggerConfig.delayDownloadPkgs()
                    if (delay > 0 && !ServiceLocator12.getService(IHostAppContext::class.java).isLocalTest()) {
                        MainScheduler.schedule(CepEnvSetupTask, delay, TimeUnit.SECONDS)
                    } else {
                        (EventReporter30.eventReporter.getValue() as ClientAiService2?)?.warmUp()
                    }

                    onReady.invoke()
                }
            } catch (ex: Throwable) {
                // setup failures are ignored
            }
        }
        LivePitayaEnv.setup()
    }

    fun attachTriggers(fragment: Fragment, dataChannel: DataChannel) {
        if (LiveClientTriggerConfig.enable()) {
            val service = GuideClientAiManager.triggerService.getValue() as ILiveTriggerService
            service.onAttach(fragment, dataChannel)
        }
        val featuresService = LiveFeaturesHolder.featuresService.getValue() as ILiveFeaturesService
        featuresService.bindFragment(fragment, dataChannel)
    }

    fun detachTriggers(fragment: Fragment, dataChannel: DataChannel) {
        LivePitayaEnv.featureCache.clear()
        LivePitayaEnv.resultCache.clear()
        (LivePitayaEnv.getTaskRunner() as PitayaTaskRunner).clearAllTasks()

        if (LiveClientTriggerConfig.enable()) {
            val triggerService = GuideClientAiManager.triggerService.getValue() as ILiveTriggerService
            triggerService.onDetach(fragment, dataChannel)
        }

        val featuresService = LiveFeaturesHolder.featuresService.getValue() as ILiveFeaturesService
        featuresService.unbindFragment(fragment, dataChannel)
    }
}
