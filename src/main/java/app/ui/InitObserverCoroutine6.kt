/*
 * Loads the view item for one draft through the fragment's paging config, then passes it to
 * showAttachedView on the IO dispatcher, all inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

internal suspend fun InitObserverCoroutine6(draftBoxFragment: DraftBoxFragment, aweme: AwemeDraft) {
    TraceLogger.beginSection("DraftBoxFragment@80e.initObserver$4$1")
    draftBoxFragment.pagingConfig.loadDraftViewItem(draftBoxFragment.context, aweme, draftBoxFragment.draftRepository).let {
        CoroutineLauncher.runWithContext(IoDispatcher.dispatcher) {
            draftBoxFragment.showAttachedView(it)
        }
    }
    TraceLogger.endSection("DraftBoxFragment@80e.initObserver$4$1")
}
