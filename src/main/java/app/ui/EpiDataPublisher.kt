/*
 * Singleton holding shared EPI state read by EpiSignalHandler2 (per-scene listeners, a lazy
 * decision timeout and a lazy decision service), plus an uplink that sends a scene's data to the
 * host signal service.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.signaling.model.uplink.UplinkEPIData
import com.bytedance.android.livesdkapi.host.IHostSignalService

object EpiDataPublisher {

    /**
     * Keyed by scene name; the handler looks up the signal's scene here.
     */
    val listeners: MutableMap<String, EpiDataListener> = mutableMapOf()

    val decisionTimeout: Long by lazy { SettingServiceNew.getDecisionTimeoutSecond() }

    val decisionService: ILiveDecisionService by lazy { ServiceLocator.getService(ILiveDecisionService::class.java) }

    val signalHandler = EpiSignalHandler2()

    fun publishEpiData(scene: String, data: Map<String, String>?) {
        // Caller data goes in first, so registry results override duplicate keys; null data adds
        // nothing.
        val allDecisions = LinkedHashMap<String, String>().apply {
            data?.let { putAll(data) }
            SceneConfigRegistry.collectDecisionResults(scene, this)
        }
        ServiceLocator.getService(IHostSignalService::class.java).uplinkEPIData("data_update", UplinkEPIData(scene, allDecisions))
    }

}
