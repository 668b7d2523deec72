/*
 * Forwards a draft item click to ClickDraftHelper.handleItemClick, with callbacks that call
 * removeItem with er or clearSelection. Nothing happens when the context is null.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

internal suspend fun OnClickCoroutine(fe: DraftBoxFragment, itemDate: NewDraftDetails, er: Int) {
    TraceLogger.beginSection("DraftBoxFragment@80e.onClick$1")
    fe.context?.let {
        ClickDraftHelper.instance.
                handleItemClick(it, fe.draftRepository, itemDate,
                        { fe.removeItem(er, it) },
                        fe::clearSelection)
    }
    TraceLogger.endSection("DraftBoxFragment@80e.onClick$1")
}
