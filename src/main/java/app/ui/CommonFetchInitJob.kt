/*
 * Drives a fragment's loading indicator from an event flow, collecting only while the owner's
 * lifecycle is at least the given state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchFragment
import kotlinx.coroutines.flow.Flow

internal suspend inline fun `CommonFetchInitJob$initObserver$$inlined$launchAndCollectIn$default`(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any>,
    fragment: CommonFetchFragment
) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            // Any value other than these two events falls through the when and is ignored.
            when (it) {
                CommonFetchEvent.ShowLoading -> fragment.showLoading()
                CommonFetchEvent.DismissLoading -> fragment.hide()
            }
        }
    }
}
