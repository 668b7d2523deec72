/*
 * Display data for one selectable template, built from an effect panel result by
 * EffectTemplateMapper.
 */
package app.ui

data class TemplateInfo constructor(
    val templateTitle: String,
    val templateId: String,
    val resourceId: String,
    val iconUrl: String,
    val participantCount: Int,
    val templateSelectionConfig: TemplateSelectionConfig,
    val isSelected: Boolean
)
