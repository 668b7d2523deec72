/*
 * Event the delegate sends to onSwitchResult from onLayoutCleared in CROSS.
 */
package app.ui

data class LayoutDidChanged(
    val renderResult: ExternalLinkMicLayoutRenderResult,
    val source: LinkMicPipelineSource
) :
    LayoutEvent()
