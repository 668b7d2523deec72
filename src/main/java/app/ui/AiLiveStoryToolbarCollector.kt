/*
 * Collects the handler's getApi2 loading flow into an EditFlowCollector between trace markers, and
 * collects nothing if either call yields null.
 */
package app.ui

import Y.EditFlowCollector

internal suspend fun collectAiLiveStoryLoading(component: AiLiveStoryToolbarHandler) {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.<init>\$1\$4")
    component.getApi2()?.observeLoading()?.collect(EditFlowCollector(component, 8))
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.<init>\$1\$4")
}
