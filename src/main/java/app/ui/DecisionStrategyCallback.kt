/*
 * Receives decision-service results and passes them to the controller. Only scene results for the
 * dm_guidance_prediction_strategy_v1 scene are turned into a string map and handed to
 * handleModelScore. Errors are only logged, and the scene lifecycle callbacks do nothing.
 */
package app.ui

/**
 * 直播决策服务回调
 * 用于接收服务端策略决策结果，并交由控制器处理模型分数
 *
 */
class DecisionStrategyCallback(val controller: DmGuidanceController) : StrategyCenterListener {

    /**
     * 策略值回调方法
     * 当服务端策略决策完成时触发，服务端通过此方法返回决策结果
     * 处理流程：解析场景结果 -> 提取模型分数
     *
     * @param satellite 包含策略名称、决策数据等信息
     */
    override fun onMessage(satellite: KeyValuePair) {
        // A null value or null data fails the type check below, so nothing happens.
        val satelliteValue = satellite.value?.data
        if (satelliteValue is SceneResult) {
            // runCatching swallows any exception from reading the config, converting the map or
            // handleModelScore itself, so none reaches the caller.
            runCatching {
                val scene = satelliteValue.config
                val isScene = scene?.name == "dm_guidance_prediction_strategy_v1"
                if (isScene) {
                    // 任一键值不是字符串时丢弃整个结果
                    var modelSubmitMap = (satelliteValue.value as? Map<*, *>)?.let { rawMap ->
                        val stringMap = HashMap<String, String>()
                        for ((key, value) in rawMap) {
                            if (key is String && value is String) {
                                stringMap[key] = value
                            } else {
                                // For example, a map holding model_score as a String but rank as
                                // an Int becomes null as a whole, so the controller is not called.
                                return@let null
                            }
                        }
                        stringMap
                    }

                    Logger.d(
                        "DM_guidance", "strategy value = $modelSubmitMap"
                    )

                    modelSubmitMap?.let { controller.handleModelScore(it) }
                }
            }
        }
    }

    /**
     * 策略执行错误回调方法
     * 当服务端策略执行发生异常时触发
     *
     * @param strategy 策略名称
     * @param description 错误描述信息
     */
    override fun onStrategyError(strategy: String?, description: FailResult?) {
        Logger.d(
            "DM_guidance", "strategy error = $description"
        )
    }

    /**
     * 场景进入回调方法
     */
    override fun onSceneEnter() {}

    /**
     * 场景退出回调方法
     */
    override fun onSceneExit() {}

    /**
     * 场景结果回调方法
     *
     * @param scene 场景信息
     * @param result 场景执行结果
     */
    override fun onSceneResult(scene: PSPScene, result: CallResult) {}
}
