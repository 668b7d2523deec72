package app.ui

// Data class: live style settings
data class Live(
    val style: LiveStyle = LiveStyle.ICON_COUNT,
    val customViewerCount: String? = null
) : ItemTag
