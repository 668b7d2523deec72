/*
 * One link-mic layout window: spot and id, adjustable edges and corner radius, stacking order,
 * business and config ids, and optional position identity and extra payloads.
 */
package app.ui

import alrelin.linkmic.common.MultiGuestSpotExtra
import alrelin.linkmic.common.MultiGuestSpotNonSeiExtra
import alrelin.linkmic.common.PosIdentity

data class ExternalWillStartLinkMicLayoutWindow(
    val spotId: Long,
    val id: String,

    var left: Double,
    var top: Double,
    var right: Double,
    var bottom: Double,
    val zOrder: Long,
    var radius: Double,
    val businessId: String,
    val configId: String,
    val uiPos: PosIdentity?,
    val contentLinkMicId: String?,
    val extra: MultiGuestSpotExtra?,
    val nonSeiExtra: MultiGuestSpotNonSeiExtra?,
    val cohostExtra: String?
)
