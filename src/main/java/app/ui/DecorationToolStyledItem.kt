/*
 * Groups styled paragraphs with an item-level style and exposes the first paragraph's style.
 */
package app.ui

import com.bytedance.android.livesdk.model.RichTextStyle

data class DecorationToolStyledItem(
    val styledParagraphList: List<StyledParagraph> = emptyList(),
    val itemStyle: RichTextStyle? = null
) {
    fun getFirstParagraphStyle(): RichTextStyle? {
        // Returns null when the list is empty.
        return styledParagraphList.firstOrNull()?.paragraphStyle
    }
}
