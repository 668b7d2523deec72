/*
 * Reports a strategy result to the producer registered for the context's uid, scene and strategy,
 * after posting a native_callback feedback event.
 */
package app.ui

/**
 * 回调 Action：发送 native_callback 反馈事件，并在后台处理策略结果
 */
class NativeStrategyCallback : StrategyAction2 {
    override fun execute(
        context: LiveTTMStrategyContext,
        repository: StrategyRepository2,
        result: LiveTTMStrategyResult
    ) {
        StrategyActionLogger.logAction(this, context, repository, result)

        val key = KeyBuilder.buildKey(context.uid.toString(), context.scene, context.strategy)
        val consumer = repository.getProducer(key)

        // 发送反馈事件，失败时忽略
        try {
            EventBus.getInstance().post(
                StrategyActionFeedbackEvent(
                    "native_callback", context.strategy, context.scene, consumer != null,
                    null, null, null, null, null
                )
            )
        } catch (e: Throwable) {
        }

        // 异步回调策略结果
        runInBackground {
            // A missing producer means nothing is reported.
            consumer?.report(result)
        }
    }
}
