/*
 * Event list wrapper with a constant true enable flag; equals compares only the list, while
 * hashCode and toString add the flag.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.PartnershipGameEvent

data class PartnershipEventEntrance(
    val eventList: List<PartnershipGameEvent>
) {
    val enable : Boolean = true

    override fun hashCode(): Int {
        return enable.hashCode() * 31 + eventList.hashCode()
    }

    override fun toString(): String {
        return "PartnershipEventEntrance(enable=" + enable + ", eventList=" + eventList + ")"
    }
}
