/*
 * Describes a text row for a ChatPolicy: resources, tint, optional middle and end labels, arrow,
 * red-dot and negative flags, optional NxETConfig.
 */
package app.ui

data class ChatDetailTextUiConfig(
    override val type: ChatPolicy,
    override val titleRes: Int,
    override val iconRes: Int,
    val iconTintColor: Int = 0,
    val middleLabel: String? = null, // 中间显示的值
    val showArrow: Boolean = false,
    val endLabel: String? = null, // 尾部显示的值
    val negative: Boolean = false,
    val hasAttachedRedDot: Boolean = false,
    val nxetConfig: NxETConfig? = null
) : ConversationUiConfig
