/*
 * Layout update payload; unlike LayoutConfig, its UI position list may be null.
 */
package app.ui

import alrelin.linkmic.common.PosIdentity

data class ExternalLinkMicUpdateLayoutInfo(
    val layoutState: LayoutState,
    val spotList: List<LayoutPosition>,
    val uiPosList: List<PosIdentity>?,
    val consumerType: ConsumerType
)
