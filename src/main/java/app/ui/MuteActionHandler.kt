/*
 * Turns mute and unmute calls into edits of the assembly's panel action list. Muting appends an
 * action, and unmuting removes every MuteTheirPostAction for that uid, whatever its type.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3ShareActionBridgeAssem

//用户可以在feeditem menu panel上禁用他人post
class MuteActionHandler(val assembly: FriendsV3ShareActionBridgeAssem) : MuteActionCallback {
    override fun muteTheirPost(uid: String, type: MuteType) {
        assembly.addPanelAction(MuteTheirPostAction(uid, type))
    }

    override fun cancelMuteTheirPost(uid: String) {
        assembly.panelActions.iterator().apply {
            forEach {
                // remove() acts on this iterator and drops the element that next just returned.
                if(it is MuteTheirPostAction && it.uid == uid) remove()
            }
        }
    }
}
