/*
 * Shows the view only while the fragment's banner list is non-empty, collecting state just while
 * the fragment is resumed.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment

suspend fun collectBannerState(fragment: EffectProfileListFragment, view: View) {
    fragment.viewModel.stateFlow.flowWithLifecycle(
        fragment.lifecycle,
        Lifecycle.State.RESUMED
    ).collect {
        // A null bannerList leaves visibility as it was.
        if (it.bannerList != null) {
            view.isVisible = !it.bannerList.list.isNullOrEmpty()
        }
    }
}
