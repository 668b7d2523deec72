/*
 * Carries optional preview data together with the open source and origin strings used when opening
 * the preview panel.
 */
package app.ui

data class OpenPreviewPanelData(
    val previewData: PreviewData? = null,
    val openSource: String,
    val from: String
)
