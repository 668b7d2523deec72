/*
 * Groups a switch id and source string with an optional LayoutSize.
 */
package app.ui

data class LinkMicPipelineSource(
    val switchId: String,
    val sourceStr: String,
    val bizSource: LayoutSize?,
)
