/*
 * Binds the mapped latest values of two view model token flows to the fragment's UI state while
 * its view is at least started.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLFragment
import kotlinx.coroutines.flow.combine

internal suspend fun SOTLFragment.`ObserveTokenStateJob$observeTokenState`() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // No state is bound until both flows have emitted at least once.
        combine(
            viewModel.tokenStateFlow,
            viewModel.tokenStateMobFlow,
            TokenStateMapper()
        ).collect { state ->
            binding.uiState = state
        }
    }
}
