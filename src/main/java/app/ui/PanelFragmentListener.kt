/*
 * Reacts to panel events by toggling bit 2 of the input assem's visibilityFlags. Only the panel
 * type is read, and any type other than FRIENDS_TAB, null included, clears the bit, flags a show
 * report and clears the input.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3InputFloatAssem

class PanelFragmentListener(
    private val assem: FriendsV3InputFloatAssem
) : FriendsTabDotProvider {

    override fun onPanelEvent(
        panelType: String?,
        state: String?,
        shown: Boolean,
        onEnd: Boolean,
        params: Bundle?,
        source: String?
    ) {
        if (panelType == "FRIENDS_TAB") {
            assem.visibilityFlags = assem.visibilityFlags or 2
            assem.withState(assem.feedViewModel) {
            }
        } else {
            assem.shouldReportShow = true
            assem.visibilityFlags = assem.visibilityFlags and 2.inv()
            assem.clearInput()
        }
    }
}
