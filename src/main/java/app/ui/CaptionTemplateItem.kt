/*
 * One row of a caption template list: an id, a selection flag, and optional custom or built-in
 * template data.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData

data class CaptionTemplateItem(
        val itemId: String,
        val isSelected: Boolean = false,
        val customTemplateItemData: CustomCaptionTemplateData? = null,
        val templateItemData: CaptionTemplateItemData? = null
)
