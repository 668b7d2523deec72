/*
 * Holds optional text styling (font, text colour, background colour, link), each null when unset.
 */
package app.ui

internal data class StyledTextTemplate(
    // 字体样式
    val font: Int? = null,
    // 文字颜色
    val fontColor: Int? = null,
    // 背景色
    val bgColor: Int? = null,
    // 跳转链接
    val link: String? = null
)
