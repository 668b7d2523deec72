/*
 * Carries everything known about a link-mic layout before it starts, including its key, DSL
 * version, windows keyed by string, ratio, consumer ids and container. Only the custom insets can
 * be reassigned after construction.
 */
package app.ui

import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra

data class ExternalWillStartLinkMicLayoutModel(
    val layoutId: String?,
    val layoutKey: String,
    val dslVersion: Long,
    val windows: Map<String, LayoutSpotInfo>,
    val ratio: Double,
    val consumerList: List<Long>,
    val linkLayoutContainer: ExternalLinkMicLayoutContainer,
    var customInsets: LayoutInset?,
    val multiGuestLayoutExtra: MultiGuestLayoutExtra?,
    val cohostLayoutExtra: String?,
    val multiGuestLayoutNonSeiExtra: MultiGuestLayoutNonSeiExtra?
)
