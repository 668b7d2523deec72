/*
 * Gets the anchor board service and checks its QUEUE resources. onApplied(0L, context) is called
 * only when the check passes; if the service is null or the resources are not ready, the function
 * returns and the callback is never called.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.effect.api.IEffectService

/**
 * 队列板的创建和应用
 */
suspend fun createBoardAndApply(
    context: Context,
    callback: QueueBoardCallback
) {
    val effectService = ServiceLocator12.get(IEffectService::class.java)
    val queueBoardService = effectService.getEffectBoardService("anchor", "")

    if (queueBoardService == null) {
        return
    }

    // 检查资源
    val resourcesReady = queueBoardService.checkResources(context, BoardType2.QUEUE)

    if (resourcesReady) {
        callback.onApplied(0L, context)
    }

}
