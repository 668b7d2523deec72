/*
 * Turns the co-host listener interface into a single callback. Each notification other than a
 * positions update is ignored. onPositionsUpdated calls the callback.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser

class BattleStartListener(val callback: () -> Unit) : CohostListener4 {
    override fun onLinkStateChanged(state: Int, roleInfo: LinkRoleInfo2) {
    }

    override fun onCrossUsersChanged(users: MutableList<LinkUser>, changedUsers: MutableList<LinkUser>) {
    }

    override fun onSeiUsersLoaded(users: MutableList<LinkUser>) {
    }

    override fun onUserAdded(user: LinkUser) {
    }

    override fun onUsersRemoved(users: MutableList<LinkUser>) {
    }

    override fun onUsersReplaced(users: MutableList<LinkUser>, changedUsers: MutableList<LinkUser>) {
    }

    override fun onUsersRefreshed(users: MutableList<LinkUser>, changedUsers: MutableList<LinkUser>) {
    }

    override fun onDataCleared() {
    }

    /**
     * The team-pair orchestrator passes its send step here when it calls refreshUsers, so the
     * quick start request is built only when positions are updated.
     */
    override fun onPositionsUpdated() {
        callback()
    }
}
