/*
 * Immutable bundle of prompts, names, style and resource ids, URIs and edit effect ids; every
 * field defaults to null except isChildStyle, which defaults to false.
 */
package app.ui

data class StylePublishInfo(
    val editablePrompt: String? = null,
    val taskId: String? = null,
    val uneditablePrompt: String? = null,
    val styleName: String? = null,
    val isChildStyle: Boolean = false,
    val rootStyleId: String? = null,
    val currentStyleId: String? = null,
    val styleIconUri: String? = null,
    val anchorUri: String? = null,
    val publishStyleId: String? = null,
    val resourceId: String? = null,
    val editEffectIds: List<String>? = null,
)
