/*
 * Starts the highlights collection observer on a fragment's view lifecycle, so it runs again each
 * time the view reaches STARTED.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent

suspend inline fun headerHighlightsInitObserverCoroutine(
  fragment: Fragment, component: HeaderStoryHighlightsMyCollectionComponent
) {
    TraceLogger.begin("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1")
    // It binds to viewLifecycleOwner, not the fragment, so observation follows the view; the call
    // suspends until that lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, HighlightsCollectionObserverLambda(fragment, component))
    TraceLogger.end("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1")
}
