package com.ss.android.ugc.aweme.ecommerce.arch

import app.ui.MixPageVMState
import app.ui.MixSection
import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * The view model of a mixed search page: it holds the page's state, whose section says what the
 * page shows (loading, a card type, an error). Its loads set the section as they go.
 */
open class MixPageViewModel : AssemViewModel<MixPageVMState>() {
    private var state = MixPageVMState(MixSection())

    fun getState(): MixPageVMState = state

    fun setState(section: MixSection) {
        state = state.copy(uiState = section)
    }

    fun updateState(section: MixSection) = setState(section)
}
