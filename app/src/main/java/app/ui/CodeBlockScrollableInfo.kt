/*
 * Bundles scroll toggle, scroll target, scroll bar theme and code text color.
 */
package app.ui

import androidx.annotation.ColorInt

data class CodeBlockScrollableInfo(
    val enableScroll: Boolean,
    val scrollable: HorizontalScrollable?,
    val scrollBarTheme: ScrollBarTheme,
    @ColorInt
    val codeTextColor:Int
)
