/*
 * Keeps in-progress tasks synced while the fragment's view is started. A coroutine tied to the
 * view lifecycle reruns a polling loop each time the view reaches STARTED, and runs that loop in
 * the SharedIoScope.sharedIoJob context. TraceLogger begin/end pairs mark each nested block.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StoryThoughtAvatarCreationFragment.initObserversLifecycleCoroutine(creationViewHolder: CreationViewHolder) {
    viewLifecycleOwner.lifecycleScope.launch {
        TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24")

        // repeatOnLifecycle cancels this block when the view lifecycle drops below STARTED and
        // relaunches it on return, so polling pauses while the view is stopped.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24\$1")

            withContext(SharedIoScope.sharedIoJob) {
                TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24\$1\$1")

                // Poll every 3 seconds while the scope is active
                while (isActive) {
                    // The delay comes first, so the first sync runs 3000 ms after each start
                    // rather than at once.
                    delay(3000)
                    viewModel.syncInProgressTasks(creationViewHolder.rootLayout.context)
                }

                TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24\$1\$1")
            }

            TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24\$1")
        }

        TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$24")
    }
}
