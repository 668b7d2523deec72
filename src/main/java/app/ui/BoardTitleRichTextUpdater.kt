/*
 * Builds rich text with one paragraph and one style from the edit view model's styled result and
 * current spannable text. It stores that rich text on the board item and then runs the save action
 * through the done view model. If the styled result is null, the board item's rich text is set to
 * null instead. Each style field takes the first source paragraph's style, then the result's item
 * style, and for some fields a fixed default.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveBoardItemMaxInputWordSetting
import com.bytedance.android.livesdk.model.Paragraph
import com.bytedance.android.livesdk.model.RichTextContent
import com.bytedance.android.livesdk.model.RichTextStyle

class BoardTitleRichTextUpdater(
    private val assem: CustomizedBoardTitleDoneAssem
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val value = assem.richTextStyleEditViewModel.value
        // This is an unchecked cast, so a state of another type throws ClassCastException here.
        val state = value.state as RichTextStyleEditState
        val styledText = state.richTextResult.value

        val content = if (styledText == null) {
            null
        } else {
            val spannable = value.hierarchyData.spannable
            // Only the first styled paragraph is used as the source. It may be null, and then
            // every field below falls back.
            val srcParagraph = ListUtils17.getOrNull(0, styledText.styledParagraphList)
            val srcStyle = srcParagraph?.paragraphStyle
            // A name equal to the empty string is skipped like null. For example, a null
            // item-style name with paragraph style "title" gives "title"; if neither name is
            // usable, the result is "main_item_style".
            val itemStyleName = styledText.itemStyle?.name.takeIf { it != "" }
                ?: srcStyle?.name.takeIf { it != "" }
                ?: "main_item_style"

            val paragraph = Paragraph().apply {
                paragraphId = srcParagraph?.paragraphId ?: 0L
                // Without a source paragraph the id is 0 and the limit comes from
                // LiveBoardItemMaxInputWordSetting.
                maxCharLimit = srcParagraph?.maxCharLimit
                    ?: LiveBoardItemMaxInputWordSetting.getValue()
                // The whole spannable becomes plain text in a single span, so inline span styling
                // inside it is not carried over.
                spans = ListUtils16.arrayToList(arrayOf(
                    Paragraph.TextSpan().apply { text = spannable.toString() }
                ))
                editable = srcParagraph?.editable ?: true
            }

            val style = RichTextStyle().apply {
                name = itemStyleName
                type = 3
                // If the item style exists but its color is null, the color stays null. Only a
                // missing item style gives #FFFFFFFF.
                color = srcStyle?.color ?: styledText.itemStyle.let { if (it != null) it.color else "#FFFFFFFF" }
                // Example: with no source style and an item-style fontSize of 18, the result is
                // 18; with neither present, it is 24.
                fontSize = srcStyle?.fontSize ?: styledText.itemStyle?.fontSize ?: 24
                textStyle = srcStyle?.textStyle ?: styledText.itemStyle?.textStyle ?: 0
                contentAlignX = srcStyle?.contentAlignX ?: styledText.itemStyle?.contentAlignX ?: 1
                flowSpec = srcStyle?.flowSpec ?: styledText.itemStyle?.flowSpec
                // Same pattern as color: the empty fallback applies only when the item style
                // itself is null.
                fontFamily = srcStyle?.fontFamily ?: styledText.itemStyle.let { if (it != null) it.fontFamily else "" }
                stroke = srcStyle?.stroke ?: styledText.itemStyle?.stroke
                padding = srcStyle?.padding ?: styledText.itemStyle?.padding
                colorBackground = srcStyle?.colorBackground ?: styledText.itemStyle?.colorBackground
                inlineBackground = srcStyle?.inlineBackground ?: styledText.itemStyle?.inlineBackground
                lineSpacing = srcStyle?.lineSpacing ?: styledText.itemStyle?.lineSpacing ?: 0f
            }

            RichTextContent().apply {
                styles = ListUtils16.arrayToList(arrayOf(style))
                paragraphs = ListUtils16.arrayToList(arrayOf(paragraph))
                itemStyleRef = itemStyleName
            }
        }

        // This is assigned even when null, which clears earlier content before the save reads the
        // board item.
        value.boardItem.value.richTextContent = content
        val model = assem.doneViewModel()
        model.withState(CustomizedBoardTitleSaveAction(model))
    }
}
