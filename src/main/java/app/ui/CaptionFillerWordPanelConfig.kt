/*
 * Panel sizing and options. The default height is recomputed on each construction: a 2000 px
 * screen gives 800 plus extraHeight.
 */
package app.ui

data class CaptionFillerWordPanelConfig(
    val panelHeight: Int = (ScreenUtils5.getScreenHeight() * 0.4f).toInt() +
            ControlHeightCalculator.extraHeight,
    val fromEditPanel: Boolean = false,
    val currentLanguage: String = "",
    val autoResizeCanvasOnPanelToggle: Boolean = true
)
