/*
 * Collects SwitchModeEvent values from the flow into a StateCollector built around the delegate,
 * suspending until the flow completes.
 */
package app.ui

import Y.StateCollector
import kotlinx.coroutines.flow.Flow

class MaterialSceneCollect(
    val flow: Flow<SwitchModeEvent>,
    val delegate: MaterialSceneDelegate
) {
    suspend fun execute(): Unit {
        flow.collect(StateCollector(delegate, 28))
    }
}
