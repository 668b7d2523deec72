/*
 * Checks whether target equals the CacheState at index in changeFlows, read through
 * ListProtector.get, between trace begin and end markers.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

fun ChangeFlowCheckCoroutine(target: Any?, changeFlows: List<CacheState>, index: Int): Boolean {
    TraceLogger.begin("ProducerCoordinator@371.awaitChange\$changeFlows\$1\$1")
    val result = target == ListProtector.get(changeFlows, index)
    TraceLogger.end("ProducerCoordinator@371.awaitChange\$changeFlows\$1\$1")
    return result
}
