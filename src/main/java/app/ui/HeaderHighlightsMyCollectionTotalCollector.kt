/*
 * Collects collectionFlow from the component's second highlights view model into a dispatcher
 * bound to the fragment with tag 69, inside trace markers.
 */
package app.ui

import Y.CollectorDispatcher
import androidx.fragment.app.Fragment
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent

suspend inline fun headerHighlightsMyCollectionTotalCollector(
  component: HeaderStoryHighlightsMyCollectionComponent, fragment: Fragment
) {
    TraceLogger.begin("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$3")
    // collect suspends until the flow completes or is cancelled, so the end marker runs only after
    // that.
    component.getHighlightsVM2().collectionFlow.collect(CollectorDispatcher(fragment, 69))
    TraceLogger.end("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$3")
}
