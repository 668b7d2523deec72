/*
 * Callback that dismisses the fragment's dialog ability when the event's room id matches the
 * dialog's room. When the dialog param has no room id, it uses the current room from the global
 * data channel instead.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class RoomChangeCallback(val fragment: PcsServiceBioFragmentV2) : (Any?) -> Unit {
    override fun invoke(eventRoomId: Any?) {
        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as Room?
        // Falls back to the current room's id when the dialog param carries none
        var roomId = fragment.dialogParam?.roomId
        if (roomId.isNullOrEmpty()) {
            // If room is null, this yields the string "null", so only an event id equal to "null"
            // would then match.
            roomId = room?.id.toString()
        }
        // The comparison uses equals, so a matching eventRoomId must be a String with the same
        // text. A numeric id never matches.
        if (eventRoomId == roomId) {
            val v = fragment.vmHolder.value as PcsDialogAbility?
            if (v != null) {
                v.dismiss()
            }
        }
    }
}
