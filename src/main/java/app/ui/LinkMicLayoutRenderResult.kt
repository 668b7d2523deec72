/*
 * Pairs a layout's full render info with its diff against the old layout.
 */
package app.ui

data class LinkMicLayoutRenderResult(
    val fullInfo: LinkMicLayoutRenderInfo,
    val diffInfo: LinkMicLayoutDiffInfo
)
