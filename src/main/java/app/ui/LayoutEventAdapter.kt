/*
 * Listens for layout events for AgreeApplyGuideHelper. It reacts only to a layout change, and only
 * while a guide user is set, by rechecking that user's visibility on the main thread after 500 ms.
 * Every other event is ignored.
 */
package app.ui

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

class LayoutEventAdapter(
    private val presenter: AgreeApplyGuideHelper
) : LayoutCallbacks {

    override fun onLayoutChanged(info: ExternalLinkMicLayoutRenderResult) {
        if (presenter.currentGuideUser != null) {
            // The guide user is checked when the event arrives, not when the delayed task runs. A
            // user cleared during the 500 ms still gets the visibility check.
            runOnMainDelayed(500L) { presenter.checkUserVisibility() }
        }
    }

    override fun onSeiPositionsUpdated(positions: List<GuestSpotEntry>) {
        // No-op
    }

    override fun onLayoutApplied(layoutState: LayoutState, list: List<SpotInfo>, extra: MultiGuestLayoutExtra) {
        // No-op
    }

    override fun onSpotChanged(spotIndex: Int, userId: String) {
        // No-op
    }

    override fun onSpeakerChanged(speakerId: String) {
        // No-op
    }

    override fun onGuestUpdated(guestId: String) {
        // No-op
    }

    override fun onGuestLeft(guestId: String) {
        // No-op
    }

    override fun onGuestMuted(guestId: String) {
        // No-op
    }
}
