package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

/**
 * Draft that corresponds to an effect, together with its template ids.
 *
 * @param draft The corresponding CKE draft info
 * @param ameTemplateId The AME template ID
 * @param templateResourceId The template resource ID
 */
data class CorrespondingDraftData(
    val draft: CKEDraftInfo?,
    val ameTemplateId: String?,
    val templateResourceId: String?
)
