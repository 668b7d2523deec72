/*
 * Carries a ConversationUiConfig's policy type plus title and icon resource ids.
 */
package app.ui

data class ChatDetailIconUiConfig(
    override val type: ChatPolicy,
    override val titleRes: Int,
    override val iconRes: Int,
) : ConversationUiConfig {
    override val minCount: Int? get() = iconRes
    override val maxCount: Int? get() = titleRes
}
