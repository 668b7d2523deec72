/*
 * Holds options for a draft-list query; every field has a default, so a no-argument instance is
 * valid.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * filter stays null unless given, and data-class equality compares that lambda by reference.
 */
data class DraftListQueryParams(val currentUser: Boolean = false,

                                val excludePublishingAndSoOn: Boolean = false,

                                val draftQueryType: DraftFilterType = DraftFilterType.ALL,

                                val draftFormatQueryType: DraftFormatQueryType = DraftFormatQueryType.EXCEPT_TTN,

                                val includeNotLoginDraft: Boolean = false,

                                val onlyIncludePublishing: Boolean = false,

                                val filter: ((AwemeDraft) -> Boolean)? = null
)
