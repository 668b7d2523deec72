/*
 * Opens a posted draft for editing and then reports the event inside one named trace section. The
 * report uses an activity resolved from the given context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * 编辑草稿内部协程执行
 */
class EditPostedDraftCoroutine(
    private val draftEditor: DraftEditor,
    private val draft: AwemeDraft,
    private val context: Context
) {

    suspend fun run() {
        TraceSection.begin("AVDraftServiceImpl@86a4.editPostedDraft\$1")
        draftEditor.editDraft(context, draft)
        val activity = TuxDialogHelper.resolveActivity(context)
        // Sent only after editDraft returns, stamped with the current wall-clock time; the code 3
        // and the trailing null are passed through unchanged.
        DraftEventReporter.reportEvent(
            activity,
            draft,
            3,
            System.currentTimeMillis(),
            null
        )
        TraceSection.end("AVDraftServiceImpl@86a4.editPostedDraft\$1")
    }
}
