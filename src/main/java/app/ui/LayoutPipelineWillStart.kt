/*
 * A LayoutEvent that pairs a CohostLayoutInfo with a LinkMicPipelineSource.
 */
package app.ui

data class LayoutPipelineWillStart(
    val layoutModel: CohostLayoutInfo,
    val source: LinkMicPipelineSource
): LayoutEvent()
