/*
 * Tries to load more drafts, then switches edit mode in the view model and redraws every adapter
 * row.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

private suspend fun DraftBoxFragment.editMode(event: Boolean?) {
    TraceLogger.begin("DraftBoxFragment@80e.initObserver\$2\$2")
    // The progress indicator is hidden whether loading succeeds or fails.
    progressPresenter?.showDelayed(500)
    runCatching {
        loadMoreSuspend()
    }
    progressPresenter?.hide()
    getViewModel().getFilterState().setEditMode(event)
    getViewModel().onEditModeChanged(getEnterFrom(), pageName, event)
    getViewModel().notifyChanged()
    // The "edit_mode_change" payload goes to each rebound row.
    getAdapter().notifyItemRangeChanged(0, getAdapter().itemCount, "edit_mode_change")
    TraceLogger.end("DraftBoxFragment@80e.initObserver\$2\$2")
}
