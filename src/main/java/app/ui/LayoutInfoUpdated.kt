/*
 * Event for guest spot updates; its extra may be null, though the delegate passes a non-null one.
 */
package app.ui

import alrelin.linkmic.common.MultiGuestLayoutExtra

data class LayoutInfoUpdated(
    val layoutState: LayoutState,
    val spotList: List<LayoutPosition>,
    val multiGuestLayoutExtra: MultiGuestLayoutExtra?,
    val source: LinkMicPipelineSource
) :
    LayoutEvent()
