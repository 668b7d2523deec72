/*
 * Launches a coroutine in a MultiLifecycleCoroutineScope built from the fragment's view lifecycle
 * owner; it discards the view model's task draft between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import kotlinx.coroutines.launch

fun StoryThoughtAvatarCreationFragment.initViewsCoroutine() = MultiLifecycleCoroutineScope(viewLifecycleOwner).launch {
    TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initViews\$13\$1\$1")

    viewModel.discardTaskDraft()

    TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initViews\$13\$1\$1")
}
