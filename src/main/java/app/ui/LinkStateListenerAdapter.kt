/*
 * Adapts link-state callbacks for AgreeApplyGuideHelper. A link reset or a layout switch schedules
 * a visibility recheck of the current guide user on the main thread after 500 ms, but only while
 * such a user is set. All other callbacks do nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.sei.SeiAppData
import alrelin.linkmic.common.SpotInfo

class LinkStateListenerAdapter(
    private val presenter: AgreeApplyGuideHelper
) : LayoutCallback4 {

    /**
     * These callbacks are ignored.
     */
    override fun onLayoutUpdated(p0: LayoutInfo3?) {}
    override fun onUsersUpdated(p0: Int, p1: MutableList<out LinkUser?>?) {}
    override fun onExtraUpdated(p0: MutableMap<String?, Any?>?) {}
    override fun onStreamChanged(p0: CohostVideoView?, p1: LinkState2?, p2: LinkState2?, p3: ExtraInfo7?) {}
    override fun onWindowChanged(p0: LayoutView?, p1: Int) {}
    override fun onLinkUserChanged(p0: LinkUser?) {}
    override fun onLayoutRemoved(p0: LayoutView?) {}
    override fun onSeiData(p0: SeiAppData?) {}

    /**
     * Each qualifying event schedules its own delayed check, so a reset followed by a switch runs
     * checkUserVisibility twice.
     */
    override fun onLinkReset() {
        if (presenter.currentGuideUser != null) {
            runOnMainDelayed(500L) { presenter.checkUserVisibility() }
        }
    }

    override fun onLayoutSwitched(p0: LayoutInfo3?, p1: Int) {
        if (presenter.currentGuideUser != null) {
            runOnMainDelayed(500L) { presenter.checkUserVisibility() }
        }
    }

    override fun onLinkStopped() {
        // No-op
    }

    /**
     * Always reports active.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onSpotsUpdated(p0: MutableList<out SpotInfo>?, p1: Boolean) {
        // No-op
    }
}
