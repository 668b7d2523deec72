/*
 * Collects toolbar state only while the component is at least STARTED, handing each emission to a
 * collector given the bounds and callback.
 */
package app.ui

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent

suspend fun StoryEditToolbarComponent.deferTooltipUntilExpanded(
    targetBounds: Rect,
    onTooltipReady: () -> Unit,
) {
    // Each return to STARTED builds a fresh collector, and stopping cancels the collection.
    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        viewModel.toolbarStateFlow().collect(
            DeferredTooltipCollector(this@deferTooltipUntilExpanded, targetBounds, onTooltipReady)
        )
    }
}
