/*
 * Shows the draft fragment's clean-storage notice on the main thread only if its activity exists
 * and is not finishing, the fragment is not paused, and the activity is available.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 抽离自 tryShowCleanStorageUI$1 的协程续段
 */
suspend fun draftFragmentCleanStorageContinuation(fragment: DraftFragment) {
    TraceSection.begin("DraftFragment@975a.tryShowCleanStorageUI$1")
    var show = false
    // A fragment with no activity leaves show false.
    fragment.activity?.let { activity ->
        if (!activity.isFinishing && !fragment.isPaused && ActivityStateUtils.isAvailable(activity)) {
            show = true
        }
    }
    if (show) {
        withContext(Dispatchers.Main) {
            showDraftFragmentCleanStorage(fragment)
        }
    }
    TraceSection.end("DraftFragment@975a.tryShowCleanStorageUI$1")
}
