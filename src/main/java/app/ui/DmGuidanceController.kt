/*
 * Owns registration of the decision strategy and acts on the model scores it returns. A score of
 * -1 unregisters the strategy, and a score at or below the configured threshold is ignored. A
 * higher score unregisters and then shows the tip if the service check passes. The registered flag
 * makes repeated register or unregister calls no-ops.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivesdkDmGuidancePredictionStrategySetting

/**
 * 私信气泡控制器
 * 实现私信引导气泡的展示控制逻辑
 *
 * @param onShowTip 展示气泡回调，透传触发入参
 * @param isServiceEnabled 服务启用检查回调
 */
class DmGuidanceController(
    val onShowTip: (HashMap<String, String>) -> Unit,
    val isServiceEnabled: () -> Boolean,
) {
    // 策略注册状态标志，防止重复注册
    var registered = false

    /**
     * 处理模型分数
     * @param modelSubmitMap 包含模型分数及触发上下文的 Map
     */
    fun handleModelScore(modelSubmitMap: HashMap<String , String>) {
        // A missing or non-numeric model_score becomes null, and the map is dropped without
        // changing registration.
        val modelScore = modelSubmitMap["model_score"]?.toFloatOrNull()
        Logger.d("DM_guidance", "modelScore=$modelScore")
        if (modelScore == null) return
        // For example, with a threshold of 0.5, a score of 0.5 is skipped as non-target and 0.51
        // goes on to the tip, while -1 is matched before the threshold test.
        when {
            // 模型分数为 -1 时表示被屏蔽，注销策略
            modelScore == -1F -> {
                Logger.d("DM_guidance", "blocked")
                unregisterStrategy()
            }

            // 未达到阈值则跳过
            modelScore <= LivesdkDmGuidancePredictionStrategySetting.getValue() -> {
                Logger.d("DM_guidance", "non target")
            }

            else -> {
                Logger.d("DM_guidance", "checkFrequency")
                // 先注销策略，再检查服务是否可用
                unregisterStrategy()

                if (isServiceEnabled()) {
                    Logger.d("DM_guidance", "showToolTip")
                    onShowTip(modelSubmitMap)
                }
            }
        }
    }

    /**
     * 注册直播决策策略
     */
    fun registerStrategy() {
        // 防止重复注册
        if (registered) return
        Logger.d("DM_guidance", "registerStrategy: dm_guidance_prediction_strategy_v1")

        ServiceLocator.get(ILiveDecisionService::class.java).reportDecision(
            DecisionStrategyCallback(this),
            DecisionBuilder().build(),
            null,
            "dm_guidance_prediction_strategy_v1"
        )
        // The flag is set only after reportDecision returns, so an exception there leaves it
        // false.
        registered = true
    }

    /**
     * 注销直播决策策略
     */
    fun unregisterStrategy() {
        // 防止重复注销
        if (!registered) return
        Logger.d("DM_guidance", "unregisterStrategy: dm_guidance_prediction_strategy_v1")

        ServiceLocator.get(ILiveDecisionService::class.java).removeDecision("dm_guidance_prediction_strategy_v1")
        registered = false
    }
}
