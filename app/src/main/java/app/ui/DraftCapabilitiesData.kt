/*
 * Holds two template identifiers that are copied onto each draft card.
 */
package app.ui

data class DraftCapabilitiesData(
    // AME模板ID
    val ameTemplateId: String = "",
    // 模板资源ID
    val templateResourceId: String = "",
)
