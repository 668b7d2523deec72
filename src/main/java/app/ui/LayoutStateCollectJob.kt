/*
 * Invoked in a coroutine scope, it watches isInitialized and hands each true value to a
 * DropDownCollector built from the picker state, title and loading flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * 监听 isInitialized 状态，交给 DropDownCollector 处理
 */
class LayoutStateCollectJob(
    private val isInitialized: MutableState<Boolean>,
    private val pickerState: PickerState,
    private val title: String,
    private val isLoadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only changed values, so a DropDownCollector runs once each time the
        // flag turns true, and false values are dropped.
        snapshotFlow { isInitialized.value }
            .filter { it }
            .collect(DropDownCollector(pickerState, title, isLoadingState))
    }
}
