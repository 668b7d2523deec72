/*
 * Pairs an old and a new render window info as one update record.
 */
package app.ui

data class LinkMicLayoutUpdatedWindowInfo(
    val oldWindowInfo: LinkMicLayoutRenderWindowInfo,
    val newWindowInfo: LinkMicLayoutRenderWindowInfo
)
