/*
 * Describes a switch row: policy type, title and icon resources, tint, checked state and negative
 * flag.
 */
package app.ui

data class ChatDetailSwitchUiConfig(
    override val type: ChatPolicy,
    override val titleRes: Int,
    override val iconRes: Int,
    val iconTintColor: Int = 0,
    val isChecked: Boolean = false, // 开关状态
    val negative: Boolean = false
) : ConversationUiConfig
