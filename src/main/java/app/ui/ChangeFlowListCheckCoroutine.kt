/*
 * Checks whether target equals the candidate list at index in changeFlows, read through
 * ListProtector.get, between trace markers.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

fun ChangeFlowListCheckCoroutine(target: Any?, changeFlows: List<List<ThemeCandidate>>, index: Int): Boolean {
    TraceLogger.begin("ProducerCoordinator@371.awaitChange\$changeFlows\$1\$3")
    val result = target == ListProtector.get(changeFlows, index)
    TraceLogger.end("ProducerCoordinator@371.awaitChange\$changeFlows\$1\$3")
    return result
}
