/*
 * Per-creation state: status, the restored draft, the async function list, and template id and
 * type filled in after creation.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

data class AIGCDraftDetails(
    val status: CreationStatus = CreationStatus.PROCESSING,
    val draft: AwemeDraft? = null,
    val asyncFunctionList: List<String> = emptyList(),
    var templateId: String? = null,
    var templateType: String? = null,
)
