/*
 * Starts an AI beauty analysis on the view model and collects its outcome: it stamps the start
 * time and the ANALYZING state, stores fresh params holding the effect id, then merges the analyze
 * flow with a polling flow into a BeautySuggestionCollector.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

/**
 * FetchAiBeautyTask类
 * 开始 AI 美颜分析并收集分析结果的任务类
 */
class FetchAiBeautyTask(
    private val model: LiveSmallItemBeautyViewModel,
    private val effectId: String,
    private val timeoutMillis: Long,
    private val sourceKey: String
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        // 设置待处理状态并开始分析
        model.pendingId = System.currentTimeMillis()
        model.analyzeState = AiBeautyState.ANALYZING
        // 创建一个新的美颜参数并记录到视图模型
        model.params = BeautyParams().also {
            it.effectId = effectId
        }

        // 组合分析流和轮询流，并收集结果
        val pollFlow = BlockFlow<Boolean> { AiBeautyPollLoop(model, timeoutMillis).run(this) }
        CombinedFlow(
            AnalyzeFlow(model),
            pollFlow,
            1
        ).collect(
            BeautySuggestionCollector(
                model, effectId, sourceKey
            )
        )
        MethodTracer.end(TAG)
    }

    private companion object {
        private const val TAG = "LiveSmallItemBeautyViewModel@ff2.fetchAiBeautyUntilEnd\$1"
    }
}
