/*
 * Chooses whether AdaptiveFeedProcessor runs its handlers inline in order or through
 * waitWithTimeout with the slow or fast waiter. Mode 0 decides by handler count alone. Any other
 * mode also sums per-class weights from AdaptiveFeedProcessor.weights.
 */
package app.ui

/**
 * adaptiveParallelProcess 的协程块：按模式和权重决定直接运行全部处理器还是带超时等待
 */
class AdaptiveParallelProcessJob(private val adaptiveFeedProcessor: AdaptiveFeedProcessor<Any>) {
    suspend fun  run() {
        if (adaptiveFeedProcessor.strategy.mode == 0) {
            if (adaptiveFeedProcessor.handlers.size <= 1) {
                // 只有一个处理器，直接运行
                adaptiveFeedProcessor.handlers.forEach { adaptiveFeedProcessor.runHandler(it) }
            } else {
                // 否则带超时等待（40）
                adaptiveFeedProcessor.waitWithTimeout(40.0, adaptiveFeedProcessor.slowJobsWaiter)
            }
        } else {
            // 是否存在权重配置
            var hasHunkLevel = false
            // 权重和
            var sum = 0.0
            for (instance in adaptiveFeedProcessor.handlers) {
                // Weights are looked up by the handler's runtime class name. Unlisted classes add
                // nothing, and two handlers of one class add its weight twice.
                val weight = AdaptiveFeedProcessor.weights[instance.javaClass.name]
                if (weight != null) {
                    hasHunkLevel = true
                    sum += weight
                }
            }
            val weightSum = if (hasHunkLevel) {
                sum
            } else {
                0.0
            }
            // For example, weights 30 and 25 sum to 55, which passes the 50 threshold and uses
            // waitWithTimeout(15.0). Weights 30 and 15 sum to 45, so the handlers run inline.
            if (adaptiveFeedProcessor.handlers.size <= 1 || weightSum < 50.0) {
                // 处理器不多或权重不足，直接运行
                adaptiveFeedProcessor.handlers.forEach { adaptiveFeedProcessor.runHandler(it) }
            } else {
                // 权重足够时带超时等待（15）
                adaptiveFeedProcessor.waitWithTimeout(15.0, adaptiveFeedProcessor.fastJobsWaiter)
            }
        }
    }
}
