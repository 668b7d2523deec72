/*
 * Builds a centered single-paragraph rich text board item, and fills or merges RichTextStyle
 * fields. createSingleParagraphItem creates one style, passes it through applyStyleDefaults, and
 * points itemStyleRef at that style's name. mergeRichTextStyles works on a JSON round-trip copy of
 * the existing style. It takes a default field only where the copy still holds that field's unset
 * value.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.android.livesdk.model.BoardItemTransform
import com.bytedance.android.livesdk.model.FlowSpec
import com.bytedance.android.livesdk.model.MeasureSpec
import com.bytedance.android.livesdk.model.Paragraph
import com.bytedance.android.livesdk.model.RichTextContent
import com.bytedance.android.livesdk.model.RichTextStyle
import com.bytedance.android.livesdk.model.SizeSpec

/**
 * 用于创建和管理BoardItem的工厂类
 */
object BoardItemFactory {
    
    /**
     * 创建只有一个样式和一个段落的BoardItem
     */
    fun createSingleParagraphItem(): BoardItem {
        // 创建空的BoardItem
        val boardItem = BoardItem()
        boardItem.boardItemType = 5
        
        // 创建RichTextContent
        val richTextContent = RichTextContent()
        
        // 创建手动的单个样式并应用默认值
        val defaultStyle = RichTextStyle().apply {
            type = 3
            // This name must equal the itemStyleRef string set below, because the content refers
            // to its style by that name.
            name = "single_paragraph_item_style" // 默认样式名称
        }
        // applyStyleDefaults does not touch type or name, so the values set just above survive it.
        applyStyleDefaults(defaultStyle)
        
        // 设置默认样式（1个）
        richTextContent.styles = mutableListOf(defaultStyle)
        
        // 创建只含一个空段落的列表
        richTextContent.paragraphs = mutableListOf(Paragraph())
        
        // 设置itemStyleRef为默认样式名称
        richTextContent.itemStyleRef = "single_paragraph_item_style"
        
        boardItem.richTextContent = richTextContent
        // 设置默认 position 居中
        boardItem.position = BoardItemPosition().apply {
            percentageX = 50L
            percentageY = 50L
        }
        boardItem.transform = BoardItemTransform().apply {
            scale = 1.0f
        }
        
        return boardItem
    }
    
    /**
     * 为RichTextStyle应用默认值
     */
    fun applyStyleDefaults(style: RichTextStyle) {
        // Only a zero value is replaced: a fontSize of 18 stays 18, and 0 becomes 24.
        if (style.fontSize == 0) style.fontSize = 24
        if (style.lineSpacing == 0f) style.lineSpacing = 0f
        // 宽度的最大尺寸总是被覆盖
        val flowSpec = style.flowSpec ?: FlowSpec()
        // An existing flowSpec object is reused, so its other fields are kept and only width is
        // replaced.
        flowSpec.width = SizeSpec().apply {
            maxSize = MeasureSpec().apply {
                mode = 1
                value = 80f
            }
        }
        style.flowSpec = flowSpec
        // 1000 counts as unset here, the same marker mergeRichTextStyles checks, and is turned
        // into 0; likewise contentAlignX 0 becomes 1.
        if (style.textStyle == 1000) style.textStyle = 0
        if (style.contentAlignX == 0) style.contentAlignX = 1
    }

    /**
     * 对两个 RichTextStyle 合并：existingStyle 优先，任何字段为默认/空时用 defaultStyle 补全
     */
    fun mergeRichTextStyles(existingStyle: RichTextStyle?, defaultStyle: RichTextStyle?): RichTextStyle {
        // 深拷贝 existingStyle，避免引用问题
        val result = existingStyle?.let {
            // When existingStyle is null, the result starts as a fresh RichTextStyle and ends up
            // holding only defaultStyle values.
            GsonUtils.fromJson(GsonUtils.toJSON(it), RichTextStyle::class.java)
        } ?: RichTextStyle()
        // 合并每个字段
        result.fontSize = if (result.fontSize != 0) result.fontSize else defaultStyle?.fontSize ?: 0
        result.fontFamily = if (!result.fontFamily.isNullOrEmpty()) result.fontFamily else defaultStyle?.fontFamily ?: ""
        result.color = if (!result.color.isNullOrEmpty()) result.color else defaultStyle?.color ?: ""
        // stroke is only checked for null, so a non-null stroke is never replaced.
        result.stroke = result.stroke ?: defaultStyle?.stroke
        result.lineHeight = if (result.lineHeight != 0f) result.lineHeight else defaultStyle?.lineHeight ?: 0f
        result.textStyle = if (result.textStyle != 1000) result.textStyle else defaultStyle?.textStyle ?: 1000
        result.contentAlignX = if (result.contentAlignX != 0) result.contentAlignX else defaultStyle?.contentAlignX ?: 0
        // A background counts as set only when it is non-null with a non-empty color. A default
        // background with an empty color yields null rather than being copied.
        result.colorBackground = if (result.colorBackground != null && StringUtils.isNotEmpty(result.colorBackground?.color)) result.colorBackground else defaultStyle?.colorBackground?.takeIf { StringUtils.isNotEmpty(it.color) }
        result.inlineBackground = if (result.inlineBackground != null && StringUtils.isNotEmpty(result.inlineBackground?.color)) result.inlineBackground else defaultStyle?.inlineBackground?.takeIf { StringUtils.isNotEmpty(it.color) }
        result.lineSpacing = if (result.lineSpacing != 0f) result.lineSpacing else defaultStyle?.lineSpacing ?: 0f
        return result
    }
}
