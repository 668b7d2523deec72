/*
 * Layout input bundle whose consumer type defaults to ALL when omitted.
 */
package app.ui

import alrelin.linkmic.common.PosIdentity

data class LayoutConfig(
    val layoutState: LayoutState,
    val spotList: List<CoHostSpotInfo>,
    val uiPosList: List<PosIdentity>,
    val consumerType: ConsumerType = ConsumerType.ALL
)
