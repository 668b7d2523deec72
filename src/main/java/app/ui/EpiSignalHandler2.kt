/*
 * Processes downlink EPI signals. It logs the signal and notifies the listener registered for its
 * scene. It then drops trigger and room scenes, as well as stale signals. For the rest, it
 * resolves the scene's feature lifecycle and dispatches each server decision and typed feature to
 * the decision service. Parsed decisions are also posted as StrategyEvents on a background
 * executor.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkEPIData
import com.bytedance.android.livesdkapi.depend.model.live.match.ServerDataV2Structure

class EpiSignalHandler2 : DownlinkListener<DownlinkEPIData> {
        override fun handleSignal(signal: DownlinkEPIData, uplinkData: UplinkMessageResponse, processor: PendingCallback) {
            "handleSignal type = ${signal.scene} data=${signal} uniqId=${uplinkData.extra?.uniqId}".let {
                log("EPISignal", it)
            }

            "handleSignal type = ${signal.scene} data=${signal} uniqId=${uplinkData.extra?.uniqId}"

            // The listener runs before any filtering, so trigger, room and stale signals still
            // reach it.
            EpiDataPublisher.listeners[signal.scene]?.onDataUpdate(signal)
            // These four scenes only notify listeners; no decisions or features are dispatched for
            // them.
            if (signal.scene == "epi_trigger" || signal.scene == "epi_host_trigger" || signal.scene == "enter_room" || signal.scene == "create_room") {
                return
            }

            // signal.ts is in seconds. With now at 1000 s, ts at 990 and a timeout of 10, the age
            // is 10, which is at least the timeout, so the signal is dropped.
            if (TimeUtils.currentTimeMillis() / 1000 - signal.ts >= EpiDataPublisher.decisionTimeout) {
                return
            }

            val sceneName = signal.scene
            // Uses the first config with a matching sceneName, read under the registry lock; an
            // unknown scene falls back to FeatureScope.APP.
            val group = synchronized(SceneConfigRegistry.lock) {
                SceneConfigRegistry.sceneConfigs.find { it.sceneName == sceneName }?.featureLifecycle ?: FeatureScope.APP
            }
            // Each decision value is JSON for a ServerDataV2Structure; a parse exception or null
            // result skips only that entry.
            signal.decisions?.forEach {
                val value = try {
                    JsonUtils.fromJson(ServerDataV2Structure::class.java, it.value)
                } catch (e: Exception) {
                    "parse server decision error".log(); null
                } ?: return@forEach Unit
                // Dispatched under the server decision group with the resolved lifecycle; the
                // StrategyEvent that follows carries source, rule and id metadata.
                ServiceLocator.getService(ILiveDecisionService::class.java).dispatchDecisionEvent(group, it.key, value.value, EventGroup.SERVER_DECISION_GROUP.groupName, false)
                BackgroundExecutor.execute(
                    StrategyEvent(
                        it.key,
                        EventSource.SERVER,
                        mutableMapOf(
                            "decision_value" to value.value,
                            "decision_life_cycle" to group,
                            "source" to value.source,
                            "rule_name" to value.decisionName,
                            "decision_id" to value.decisionId
                        )
                    )
                )
            }

            // Int, float and string features are handled alike: keys that parse returns null for
            // are skipped, others dispatch under their parsed name and group.
            signal.features?.let {
                it.intFeature?.forEach {
                    val data = parse(it.key) ?: return@forEach
                    EpiDataPublisher.decisionService.dispatchDecisionEvent(group, data.name, it.value, data.group, false)
                }
                it.floatFeature?.forEach {
                    val data = parse(it.key) ?: return@forEach
                    EpiDataPublisher.decisionService.dispatchDecisionEvent(group, data.name, it.value, data.group, false)
                }
                it.stringFeature?.forEach {
                    val data = parse(it.key) ?: return@forEach
                    EpiDataPublisher.decisionService.dispatchDecisionEvent(group, data.name, it.value, data.group, false)
                }

            }

        }
    }
