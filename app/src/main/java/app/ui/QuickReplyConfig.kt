/*
 * Bundles the quick-reply UI settings: emoji list, hint text, style and padding numbers, plus
 * lambdas that callers run to configure the background builder and the hint TuxTextView.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView

data class QuickReplyConfig(
    // emoji的列表
    val emojiList: List<String> = emptyList(),
    // 提示词
    val hint: String = "",
    // emoji的背景
    val emojiStyle: Int = 11,
    // 配置提示词的背景
    val hintStyle: Int = 51,
    // 背景配置
    val configQuickReplyBackground: (GradientDrawableBuilder.() -> Unit) = {},
    // emoji+的背景horizontalPadding
    val horizontalPadding: Int = 6,
    // 提示词 TuxTextView 的配置
    val hintTuxTextConfig: ((tuxTextView: TuxTextView) -> Unit)? = null
)
