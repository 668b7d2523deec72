/*
 * After an optional delay, posts the operation-resource preload for the given data and monitor to
 * the preload scheduler instead of running it inline.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceData

internal suspend fun execute(
    delayTime: Long,
    monitor: ResourceMonitorImpl,
    data: EcOperationResourceData,
) {
    TraceSection.begin("EcOperationResourceTask@e0fb.execute\$2")
    // A zero or negative delay starts at once.
    if (delayTime > 0) {
        DelayHelper.delay(delayTime)
    }
    val config = PromotionsImagePreloadConfig.config
    PreloadScheduler.post { OperationResourcePreloader.start(monitor, data) }
    TraceSection.end("EcOperationResourceTask@e0fb.execute\$2")
}
