/*
 * Pairs a draft restore result with an edit model, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class DraftRestoreResultWrap(
    val restoreResult: DraftRestoreResult,
    val editModel: VideoPublishEditModel?
)
