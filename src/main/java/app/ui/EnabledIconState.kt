/*
 * A ChatInputEvent that carries a callback taking ContainerConfig2, and toString labels it
 * Enabled.
 */
package app.ui

/**
 * 图标启用状态。
 */
data class EnabledIconState(@JvmField val icon: (ContainerConfig2) -> Unit) : ChatInputEvent {
    override fun toString(): String = "Enabled(icon=$icon)"
}
