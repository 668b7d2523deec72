/*
 * Collects the indicator view model's message count into an ActionBarFlowCollector built from the
 * cell and 118, between trace begin and end markers.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator

suspend fun ObserveMsgCountCollector(cell: ScrollToBottomIndicator) {
    TraceLogger.begin("ScrollToBottomIndicator@f37b.observeMsgCount\$1")
    cell.viewModel.msgCount.collect(ActionBarFlowCollector(cell, 118))
    TraceLogger.end("ScrollToBottomIndicator@f37b.observeMsgCount\$1")
}
