/*
 * Immutable state pairing a drafts count, default zero, with a nullable draft list, default empty.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class AddDraftsStates(val draftsCount: Int = 0, val drafts: List<AwemeDraft?>? = emptyList())
