/*
 * Applies a state transform to the root view model's UI state, starting from a default state when
 * none is set. It publishes the result on the main dispatcher, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM
import kotlinx.coroutines.withContext

/**
 * 更新空页面 UI 状态
 */
internal class EmptyPageUiStateUpdater(
    private val vm: FriendsEmptyPageRootVM,
    private val updateFunc: EmptyPageUIState.() -> EmptyPageUIState?
) {
    suspend operator fun invoke() {
        TraceSection.begin("FriendsEmptyPageRootVM@299e.updateUIState$1")

        val current = vm.uiState.value ?: EmptyPageUIState()
        val new = updateFunc.invoke(current)
        // A null result or an equal copy leaves the value unassigned.
        if (new != null && new != current) {
            withContext(AppDispatchers.MAIN) {
                vm.uiState.value = new
            }
        }

        TraceSection.end("FriendsEmptyPageRootVM@299e.updateUIState$1")
    }
}
