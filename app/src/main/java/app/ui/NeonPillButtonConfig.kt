/*
 * Holds the settings for a pill-shaped button; by default it is hidden, 144 by 48, with no glow or
 * badge.
 */
package app.ui

/**
 * 霓虹胶囊按钮配置
 */
data class NeonPillButtonConfig(
    val text: String = "",
    val avatarUrl: String? = null,
    val userName: String? = null,
    val onClick: (() -> Unit)? = null,
    val visible: Boolean = false,
    val showAiBadge: Boolean = false,
    val widthDp: Int = 144,
    val heightDp: Int = 48,
    val iconRes: Int? = null,
    val useNeonGlow: Boolean = false
) : SelfBuilder<NeonPillButtonConfig> {
    override fun build(): NeonPillButtonConfig = this
}
