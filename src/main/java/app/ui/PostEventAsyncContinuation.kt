/*
 * Emits a one-shot PanelDragState event into the view model's eventFlow inside a trace section,
 * suspending for as long as emit does.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchBackgroundVM

suspend fun PostEventAsyncContinuation(vm: VisualSearchBackgroundVM, event: OneShot<PanelDragState>) {
    TraceLogger.begin("VisualSearchBackgroundVM@e2f6.postEventAsync\$2")
    vm.eventFlow.emit(event)
    TraceLogger.end("VisualSearchBackgroundVM@e2f6.postEventAsync\$2")
}
