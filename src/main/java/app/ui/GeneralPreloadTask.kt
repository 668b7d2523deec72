/*
 * Turns decision results for one globally registered strategy name into preload work on the shared
 * PreloadEventDriver. onMessage drops messages for other strategy keys and flattens the payload's
 * JSON value into a string map. It then picks the first configured event whose conditions and
 * event_name match that map, applies the setting gates, builds the context and config, and hands
 * them to engine.runPreloadTasks. onFailure only logs and reports the registration failure, timed
 * from startTime. All of onMessage runs under the driver's monitor, so listeners sharing one
 * driver handle messages one at a time.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchCourseDetailSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPreloadFrameworkPrefetchServiceBioAnchorSetting
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig
import org.json.JSONObject

/**
 * 全局预加载策略
 */
class GeneralPreloadTask(
    private val engine: PreloadEventDriver,
    private val strategyName: String,
    private val startTime: Long,
) : StrategyCenterListener {

    /**
     * Scene results, start and finish need no handling; only onMessage and onFailure act.
     */
    override fun onSceneResult(scene: PSPScene?, result: CallResult?) {
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onFailure(strategyKey: String?, failResult: FailResult) {
        PreloadLogUtil.logPreload(
            "GeneralPreloadTask",
            "register general strategy failed $strategyKey $failResult"
        )
        // The failure report has no scene config or context and is timed in milliseconds since
        // this listener was created; a null message becomes "unknown error".
        PreloadReporter.reportActionResult(
            null,
            null,
            strategyKey,
            "-1",
            false,
            failResult.errorCode,
            failResult.message ?: "unknown error",
            System.currentTimeMillis() - startTime
        )
    }

    override fun onMessage(message: KeyValuePair) {
        // Locking on the shared driver serializes this handler with every other block synchronized
        // on the same driver instance.
        synchronized(engine) {
            // 外层结果过滤
            val data = message.payload?.data as? SceneResult ?: return
            val strategyName = data.strategy?.strategyKey ?: return
            // The local strategyName shadows the field, so the comparison uses this.strategyName,
            // and each instance only handles the key it was registered for.
            if (strategyName != this.strategyName) return
            // 内层参数解析
            val jsonObj = JSONObject(message.payload?.value.toString())
            // Every top-level key maps to the string form of its value, e.g.
            // {"event_name":"a","n":3} becomes {event_name="a", n="3"}.
            val resultData =
                jsonObj.keys().asSequence().associateWith { jsonObj.opt(it)?.toString() ?: "" }

            PreloadLogUtil.logPreload(
                "GeneralPreloadTask",
                "onStrategyStateChange key=${message.key} value=${message.payload?.data}"
            )

            // 当前场景支持的event
            val matchedConfig = engine.preloadMap.value[strategyName]
            // With condition {tab=home}, resultData must hold tab="home" and event_name equal to
            // config.event; an empty condition matches on event_name alone, and the first match in
            // list order wins.
            val event = matchedConfig?.find { config ->
                // 任一场景key 如果拼写错误 或者 未配置 则条件不成立
                (config.condition.isEmpty() || config.condition.all { resultData[it.key] == it.value }) && config.event == resultData["event_name"]
            }
                ?: return

            // These two events are also gated by their own settings; when a setting is off, the
            // message is dropped without a report.
            if (event.event == "livesdk_service_plus_live_room_management_page" && !LivePcsPreloadFrameworkPrefetchServiceBioAnchorSetting.enable()) {
                return
            }
            if (event.event == "livesdk_service_plus_audience_service_item" && !LivePcsPreloadFrameworkPrefetchCourseDetailSetting.enable()) {
                return
            }

            PreloadLogUtil.logPreload("GeneralPreloadTask", "found matched event event=${event}")

            // 拼装参数
            val eventParams = event.preloadParams
            // applyEventParams runs before PreloadContext is created from the same eventParams
            // map.
            engine.applyEventParams(eventParams, event, resultData)
            val preloadContext = PreloadContext(eventParams)

            // 拼装预加载参数
            val preloadConfig =
                PreloadStrategyConfig("", "", false, false, "", false, event.config, 100)
            // A non-positive preloadType is logged and reported with code -1000 and the elapsed
            // time, and no tasks run; the context is built first so the report can include it.
            if (event.preloadType <= 0) {
                PreloadLogUtil.logPreload(
                    "GeneralPreloadTask", "onStrategyStateChange strategyValue is wrong ${event.preloadType}"
                )
                PreloadReporter.reportActionResult(
                    engine.sceneConfig,
                    preloadContext,
                    strategyName,
                    "",
                    false,
                    -1000,
                    "strategy value type is wrong",
                    System.currentTimeMillis() - startTime
                )
                return
            }
            // The tasks are started while the driver lock is still held.
            engine.runPreloadTasks(preloadContext, event, preloadConfig)
        }
    }
}
