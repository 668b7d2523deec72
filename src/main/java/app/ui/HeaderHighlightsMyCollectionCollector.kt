/*
 * Collects stateFlow from the component's second highlights view model into a dispatcher bound to
 * the fragment with tag 68, inside trace markers.
 */
package app.ui

import Y.CollectorDispatcher
import androidx.fragment.app.Fragment
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent

suspend inline fun headerHighlightsMyCollectionCollector(
  component: HeaderStoryHighlightsMyCollectionComponent, fragment: Fragment
) {
    TraceLogger.begin("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$2")
    // collect suspends until the flow completes or is cancelled, so the end marker runs only after
    // that.
    component.getHighlightsVM2().stateFlow.collect(CollectorDispatcher(fragment, 68))
    TraceLogger.end("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$2")
}
