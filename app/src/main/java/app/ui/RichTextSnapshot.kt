package app.ui

/** Style snapshot of a rich-text element. */
data class NleServerRichTextSnapshot(
    val text: String = "",
    val fontId: String = "",
    val fontPath: String = "",
    val effectStyleId: String = "",
    val effectStylePath: String = "",
    val sizePt: Float = 0f,
    val textColor: List<Float>? = null,
    val outlineColor: List<Float>? = null,
    val outlineWidth: Float = 0f,
    val shadowColor: List<Float>? = null,
    val shadowSmooth: Float = 0.2f,
    val bgColor: List<Float>? = null,
)
