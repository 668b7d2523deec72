/*
 * View state that carries a single MixSection as its UI state.
 */
package app.ui

data class MixPageVMState(
        val uiState: MixSection
) : ViewState
