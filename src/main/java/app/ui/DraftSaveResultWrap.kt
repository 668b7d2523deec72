/*
 * Pairs a draft save result with the draft it belongs to.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult

data class DraftSaveResultWrap(
    val saveResult: DraftSaveResult,
    val draft: AwemeDraft,
)
