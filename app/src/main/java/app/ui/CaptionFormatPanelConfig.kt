/*
 * Holds panel settings; the height defaults to 319dp converted to pixels and rounded.
 */
package app.ui

data class CaptionFormatPanelConfig(
    val panelHeight: Int = DimensionUtils.roundToInt(DpConverter.dpToPx(319)),
    val autoResizeCanvasOnPanelToggle: Boolean = false,
    val currentLanguage: String = "",
)
