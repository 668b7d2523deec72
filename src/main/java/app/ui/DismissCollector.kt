/*
 * Refreshes the owner panel's polymerizationActions, when set, on each PlayToolIdle emission; any
 * other emitted value throws.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class DismissCollector<T>(private val owner: PlayToolPanelView) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            PlayToolIdle -> {
                owner.polymerizationActions?.refresh()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
