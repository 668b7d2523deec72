/*
 * Collects the view model's token state flow while the fragment's view is at least started, taking
 * no action on each emitted value.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLFragment

internal suspend fun SOTLFragment.`ObserveTokenStateMobJob$observeTokenStateMob`() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.tokenStateFlow.collect { state ->
        }
    }
}
