/*
 * Records the inference start time, keeping any earlier start, then runs inference only when the
 * manager exists, passing timing values and onFinished to the callback.
 */
package app.ui

/**
 * 更新优先级分数：记录推理开始，推理服务可用时发起端侧推理，结果交由回调处理
 */
suspend fun updatePriorityScore(
    dataSource: List<Map<String, Any?>>,
    needInferTime: Long,
    onFinished: () -> Unit,
    intervalTime: Long,
    conversations: List<Conversation>
) {
    val callback = PriorityScoreInferenceCallback(needInferTime, intervalTime, dataSource, conversations, onFinished)
    recordStageStart(ObserverEnv.INFERENCE)
    IMT.intelligentManager?.infer(dataSource, InferenceResultListener(callback))
}
