/*
 * Gates a feature producer behind remote live-game settings. Once it is enabled, it subscribes
 * app-log listeners for the tag groups behind the requested features and answers feature reads
 * from those groups. enableProducer reads both switches once, guarded by needsInit; after that it
 * only re-checks the main switch while the producer is still disabled. The registered flag on each
 * tag group is shared state that stops a listener from being added twice, whether it was added in
 * the first-call block or in the per-feature loop. getFeatureInternal returns nothing until
 * enabled is set.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

object LiveGameFeatureProducer : FeatureProducer() {
    /**
     * Set by either switch; while it is false, getFeatureInternal returns null for every feature.
     */
    var enabled: Boolean = false
    override var producerName: String? = "f_live_game"
    /**
     * Cleared on the first enableProducer call, so the two switch reads and the ServiceTagGroup
     * registration below run once per process.
     */
    var needsInit: Boolean = true
    override fun enableProducer(list: MutableList<FeatureItem>?) {
        if (this.needsInit) {
            val i = LogConfig.blackDenseRegionValue
            this.needsInit = false
            val liveRoomService: ILiveRoomService? =
                (ServiceManager.get().getService(ILiveOuterService::class.java) as ILiveOuterService?)!!.getLiveRoomService()
            val settingsManager: ILivePlayerViewSettingsManager<*>? =
                (liveRoomService!!.getSettingsManager() as ILivePlayerViewSettingsManager<*>?)
            // When the main switch is on, ServiceTagGroup is flagged right after its listener is
            // added, so the loop below skips that group and LiveRoomResetListener is not added a
            // second time.
            if (settingsManager!!.getSetting(false, "live_game_ai_feature_center_switch") == true) {
                this.enabled = true
                ServiceTagGroup.registered = true
                FeatureServiceLocator.getFeatureServiceManager()
                    .addAppLogListener(LiveRoomResetListener)
            }
            val liveRoomService2: ILiveRoomService? =
                (ServiceManager.get().getService(ILiveOuterService::class.java) as ILiveOuterService?)!!.getLiveRoomService()
            val settingsManager2: ILivePlayerViewSettingsManager<*>? =
                (liveRoomService2!!.getSettingsManager() as ILivePlayerViewSettingsManager<*>?)
            // The preview switch alone also enables the producer. It only flags PreviewTagGroup,
            // which the per-feature loop has no listener branch for.
            if (settingsManager2!!.getSetting(false, "live_game_ai_feature_center_preview_switch")!!) {
                this.enabled = true
                PreviewTagGroup.registered = true
            }
        }

        // Only the main switch is re-read on later calls, so a producer that started disabled
        // turns on once that setting becomes true. Until then it returns before registering
        // anything.
        if (!this.enabled) {
            val liveRoomService3: ILiveRoomService? =
                (ServiceManager.get().getService(ILiveOuterService::class.java) as ILiveOuterService?)!!.getLiveRoomService()
            val settingsManager3: ILivePlayerViewSettingsManager<*>? =
                (liveRoomService3!!.getSettingsManager() as ILivePlayerViewSettingsManager<*>?)
            val setting =
                settingsManager3!!.getSetting(false, "live_game_ai_feature_center_switch")
            if (setting != true) {
                return
            } else {
                this.enabled = true
            }
        }

        // Nothing left to do once every tag group has its listener registered
        if (!WatchTagGroup.registered || !BroadcastTagGroup.registered || !InteractionTagGroup.registered || !ServiceTagGroup.registered || !LiveGameFeatures.registered) {
            list?.forEach { feature: FeatureItem ->
                val name = feature.name
                if (name != null) {
                    // Names that resolve to no tag group, or to a group already flagged, are
                    // skipped. Flagging the group before adding its listener keeps one listener
                    // per group even when many features share it.
                    val tagGroup = TagGroupResolver.findTagGroup(tagGroupName = name)
                    if (tagGroup != null && !tagGroup.registered) {
                        tagGroup.registered = true
                        val group = TagGroupResolver.findTagGroup(tagGroupName = name)?.tagName
                        // The resolved group's tag name picks the listener. A group with no
                        // matching branch is still flagged but gets no listener.
                        val listener = if (group == WatchTagGroup.name) {
                            LiveWatchEventListener
                        } else if (group == BroadcastTagGroup.name) {
                            BroadcastEventFeatureReporter
                        } else if (group == InteractionTagGroup.name) {
                            InteractionEventFeatureReporter
                        } else if (group == ServiceTagGroup.name) {
                            LiveRoomResetListener
                        } else if (group == LiveGameFeatures.name) {
                            AppLogEventListener
                        } else {
                            null
                        }
                        if (listener != null) {
                            FeatureServiceLocator.getFeatureServiceManager().addAppLogListener(listener)
                        }
                    }
                }
            }
        }
    }

    override fun getFeatureInternal(
        featureName: String,
        params: JSONObject?,
        extra: String?,
        returnCode: ReturnCode?
    ): Any? {
        if (!this.enabled) {
            return null
        }
        // The code is set to 200 before the lookup, so a caller sees 200 alongside a null result
        // when no tag group matches the name.
        if (returnCode != null) {
            returnCode.code = 200
        }
        val tagGroup = TagGroupResolver.findTagGroup(featureName)
        return tagGroup?.getFeature(featureName)
    }
}
