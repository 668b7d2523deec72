/*
 * Collects a flow built from the manager's status into a CollectorDispatcher bound to this
 * manager, between matching trace markers.
 */
package app.ui

import X.StatusFlowCallback
import X.StatusFlowTransform
import X.StatusManager
import X.TraceLogger
import X._0o97
import Y.CollectorDispatcher

suspend fun StatusManager.bindScope() {
    TraceLogger.begin("StatusManager@d0d1.bindScope$1")
    _0o97.LJJIJLIJ(_0o97.LJIILL(StatusFlowTransform(status, 8)), StatusFlowCallback(null))
        .collect(CollectorDispatcher(this, 52))
    TraceLogger.end("StatusManager@d0d1.bindScope$1")
}
