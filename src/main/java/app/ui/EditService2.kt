/*
 * Declares the edit-page operations for comment and canvas forwarding, creating and restoring
 * drafts, parsing an edit model and logging events. The two forward checks answer through
 * callbacks rather than return values, so implementations may finish them asynchronously.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

interface EditService2 {
    fun canForwardComment(model: VideoPublishEditModel): Boolean
    fun checkCommentForward(model: VideoPublishEditModel, callback: (Boolean) -> Unit): Unit
    /**
     * createDraft and restoreEditModel convert in opposite directions between an edit model and an
     * AwemeDraft.
     */
    fun createDraft(model: VideoPublishEditModel, info: DraftExtraInfo): AwemeDraft
    fun isEditable(model: VideoPublishEditModel): Boolean
    fun logEditEntry(model: VideoPublishEditModel): Unit
    fun logEditPageEnter(model: VideoPublishEditModel, label: String?): Unit
    fun parseEditModelFromIntent(intent: Intent): VideoPublishEditModel
    fun prepareCanvasForward(info: CanvasVideoData, reactionId: String, callback: (Boolean, Boolean, String?) -> Unit): Unit
    fun restoreEditModel(draft: AwemeDraft, info: DraftExtraInfo): VideoPublishEditModel
}
