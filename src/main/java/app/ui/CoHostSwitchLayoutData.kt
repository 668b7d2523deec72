/*
 * Layout snapshot for a co-host switch: layout state, spots, UI positions and consumer type.
 */
package app.ui

import alrelin.linkmic.common.PosIdentity

data class CoHostSwitchLayoutData(
    val layoutState: LayoutState,
    val spotList: List<CoHostSpotInfo>,
    val uiPosList: List<PosIdentity>,
    val consumerType: ConsumerType
)
