/*
 * Carries a draft together with its restore context and extra info.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class DraftRestoreParams(
    val restoreViewProxy: DraftContext,
    val draft: AwemeDraft,
    val extraInfo: DraftExtraInfo
)
