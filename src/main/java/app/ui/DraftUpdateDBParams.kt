/*
 * Pairs an AwemeDraft with its DraftExtraInfo as one parameter object.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class DraftUpdateDBParams(
    val draft: AwemeDraft,
    val extraInfo: DraftExtraInfo,
)
