/*
 * Collects the view model's dataSource into an EffectEventCollector. With no view model, it ends
 * the trace and returns without collecting.
 */
package app.ui

import Y.EffectEventCollector

suspend fun filterInitCoroutine(effectManager: EffectManagerHolder) {
    TraceLogger.begin("LiveComposerFilterManager@7704.init\$1")
    val viewModel = effectManager.viewModel
    val dataSource = viewModel?.dataSource ?: run {
        TraceLogger.end("LiveComposerFilterManager@7704.init\$1")
        return
    }

    dataSource.collect(EffectEventCollector(effectManager, 130))
}
