/*
 * Holds optional chat-label styling as strings: a font key, plus text and background colors that
 * each have a separate dark-mode value.
 */
package app.ui

/**
 * 聊天标签数据
 */
data class ChatLabelUiConfig (
    /**
     * 文案字体
     */
    val fontKey : String?,
    /**
     * 文案颜色
     */
    val textColor : String?,
    /**
     * 文案暗黑模式颜色
     */
    val textColorDark : String?,
    /**
     * 背景底色
     */
    val backgroundColor : String?,
    /**
     * 背景底色暗黑模式
     */
    val backgroundColorDark : String?,
){
    /**
     * The no-argument form leaves every field null.
     */
    constructor() : this(null, null, null, null, null)

    override fun toString(): String {
        // The output labels are textFontKey, textColorValue and so on, not the property names, so
        // search logs by those labels.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("IMBusinessChatLabelUIConfig(textFontKey=").append(fontKey)
            .append(", textColorValue=").append(textColor).append(", textColorValueDark=").append(textColorDark)
            .append(", backgroundColorValue=").append(backgroundColor).append(", backgroundColorValueDark=").append(backgroundColorDark)
            .append(')'))
    }
}
