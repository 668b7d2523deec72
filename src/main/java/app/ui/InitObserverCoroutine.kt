/*
 * Runs the anchor component's observer block each time the owner's lifecycle reaches STARTED and
 * cancels it when the lifecycle drops below. The trace ends only once repeatOnLifecycle returns,
 * which happens after the lifecycle is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1.StoryHighlightsAnchorComponent

class InitObserverCoroutine(
    private val owner: LifecycleOwner,
    private val component: StoryHighlightsAnchorComponent,
) {
    suspend fun run() {
        TraceLogger.begin("StoryHighlightsAnchorComponent@9c2e.initObserver\$1")
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, RepeatedStateObserver(component))
        TraceLogger.end("StoryHighlightsAnchorComponent@9c2e.initObserver\$1")
    }
}
