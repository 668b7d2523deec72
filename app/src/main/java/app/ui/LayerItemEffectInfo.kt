package app.ui

/**
 * Effect resource and panel that a layer item belongs to.
 */
data class LayerItemEffectInfo(
    val effectResId: String,
    val panelName: String
)
