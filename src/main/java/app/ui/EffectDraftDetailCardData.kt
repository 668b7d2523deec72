/*
 * Holds the display and report fields for one effect draft card, along with the source draft.
 * buildReportParams turns some of these fields into reporting parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

data class EffectDraftDetailCardData(
    val originalDraft: CKEDraftInfo,
    val name: String,
    val uiStatus: SelectAllStatus,
    val draftId: String,
    val effectId: String,
    val isAIEffect: Boolean,
    val aiTaskStatus: Int,
    val aiTaskProgress: Float,
    val aiTaskResultPath: String,
    val iconPath: String,
    val draftPath: String,
    val updateTime: String,
    val moderationStatus: Int,
    val ameTemplateId: String,
    val templateResourceId: String
) {
    /**
     * The linked map keeps insertion order, so keys come out as prop_id, effect_status,
     * ame_template_id, template_resource_id. The int status is written as its decimal text, so 3
     * becomes "3".
     */
    fun buildReportParams(): Map<String, String> {
        val params = linkedMapOf<String, String>()
        params["prop_id"] = effectId
        params["effect_status"] = "$moderationStatus"
        params["ame_template_id"] = ameTemplateId
        params["template_resource_id"] = templateResourceId
        return params
    }
}
