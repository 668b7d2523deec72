package app.ui

/**
 * Configuration of the sticker button icon.
 */
data class StickerIconConfig(
    val iconUrl: String? = null,
    val panelType: Int? = null,
    val radiusDp: Int = 0,
    val isDefaultIcon: Boolean = true
)
