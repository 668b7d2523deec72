/*
 * Immutable input for reference lists and sheets: the sources, logging parameters and display
 * options.
 */
package app.ui

data class ReferenceRenderData(
    val refSourceList: List<ReferenceItem>,
    val mobParams: Map<String, String>? = null,
    val allSourcesData: ReferenceRenderData? = null,
    val searchRefOptStyleValue: Int = 0,
    val hideSheetTitle: Boolean = false,
)
