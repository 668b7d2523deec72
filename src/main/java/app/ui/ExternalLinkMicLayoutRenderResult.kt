/*
 * Carries the full layout render info together with its diff info.
 */
package app.ui

data class ExternalLinkMicLayoutRenderResult(
    val fullInfo: ExternalLinkMicLayoutRenderInfo,
    val diffInfo: ExternalLinkMicLayoutDiffInfo
)
