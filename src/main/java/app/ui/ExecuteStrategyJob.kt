/*
 * Runs one strategy on an event: it selects resources from the payload and hands them to
 * ResourcePreloader unless the strategy is skippable.
 */
package app.ui

private suspend fun executeStrategyJob(strategy: PreloadStrategy, event: PreloadEvent) {
    try {
        // A null payload ends the job before selection; exceptions below are caught and not
        // rethrown.
        val payload = event.payload ?: return
        val resources = strategy.select(payload)
        // 检查策略是否跳过预加载
        if (strategy.skippable) {
            strategy.config
            return
        }
        // 使用ResourcePreloader进行预加载
        ResourcePreloader.preload(resources)
    } catch (e: Exception) {
        if (strategy.config.enableLogging) {
            // 仅拼接错误信息，不输出
            "Error handling event for strategy ${strategy.id}: ${e.message}"
        }
    }
}
