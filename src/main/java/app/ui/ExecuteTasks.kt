/*
 * Runs all task flows concurrently by merging them, and returns once every flow completes,
 * discarding whatever they emit.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

/** EPModelUpdateExecutor execute suspend slice. */
private suspend fun EPModelUpdateExecutor.executeTasks(
    taskFlows: List<Flow<Unit>>,
) {
    merge(*taskFlows.toTypedArray()).collect()
}
