/*
 * Opens an AI playground draft through ClickDraftHelper with the fragment's repository, passing
 * callbacks that call removeItem with er or clearSelection. It is skipped when the context is
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

internal suspend fun OnClickRetryCoroutine(fe: DraftBoxFragment, itemDate: NewDraftDetails, er: Int) {
    TraceLogger.beginSection("DraftBoxFragment@80e.onClick$2")
    fe.context?.let {
        ClickDraftHelper.instance.
                openAiPlaygroundDraft(it, fe.draftRepository, itemDate,
                        { fe.removeItem(er, it) },
                        fe::clearSelection)
    }
    TraceLogger.endSection("DraftBoxFragment@80e.onClick$2")
}
