/*
 * Does the same as editMode, except it never shows the progress indicator and only hides it.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

private suspend fun DraftBoxFragment.editModeReload(event: Boolean?) {
    TraceLogger.begin("DraftBoxFragment@80e.initObserver\$2\$1\$1")
    // Errors from loadMoreSuspend are caught and dropped, so the new mode is still applied.
    runCatching {
        loadMoreSuspend()
    }
    progressPresenter?.hide()
    getViewModel().getFilterState().setEditMode(event)
    getViewModel().onEditModeChanged(getEnterFrom(), pageName, event)
    getViewModel().notifyChanged()
    val adapter = getAdapter()
    // Covers every row, from 0 to itemCount.
    adapter.notifyItemRangeChanged(0, adapter.itemCount, "edit_mode_change")
    TraceLogger.end("DraftBoxFragment@80e.initObserver\$2\$1\$1")
}
