/*
 * Collects the selected highlight state from the plugged-in highlights data manager into a
 * dispatcher bound to the component with tag 67.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent

suspend inline fun headerHighlightsMyDataSourceCollector(component: HeaderStoryHighlightsMyCollectionComponent) {
    TraceLogger.begin("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$1")
    // If no manager is plugged in, or selectedHighlightState is null, the safe calls skip
    // collection and the end marker runs at once.
    pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.selectedHighlightState?.collect(
      CollectorDispatcher(component, 67)
    )
    TraceLogger.end("HeaderStoryHighlightsMyCollectionComponent@9b3a.initObserver\$1\$1\$1")
}
