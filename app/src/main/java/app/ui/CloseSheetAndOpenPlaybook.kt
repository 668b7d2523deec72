/*
 * Holds one Playbook; two actions are equal, and hash alike, exactly when their playbooks are
 * equal under Playbook's own equals and hashCode.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook

class CloseSheetAndOpenPlaybook(val playbook: Playbook) : OneStopAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseSheetAndOpenPlaybook) return false

        if (playbook != other.playbook) return false

        return true
    }

    override fun hashCode(): Int {
        return playbook.hashCode()
    }

    override fun toString(): String {
        return "CloseSheetStackAndOpenPlaybook(playbook=$playbook)"
    }

}
