/*
 * Event the delegate sends to onSwitchRequest when a CROSS pipeline ends.
 */
package app.ui

data class LayoutPipelineEndSuccess(
    val renderResult: ExternalLinkMicLayoutRenderResult,
    val source: LinkMicPipelineSource
) :
    LayoutEvent()
