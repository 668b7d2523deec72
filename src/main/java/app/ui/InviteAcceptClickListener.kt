/*
 * Handles a tap on the accept button of the multi-cohost be-invited screen and passes 1000 ms to
 * its debounce base. It reports the join action and may stop early with a toast when the mute
 * switch is on. Otherwise it announces acceptance on the fragment's data channel and picks one
 * follow-up: a permission request, a fans-club sheet, a confirmation dialog or a direct permission
 * request. Last, while the fragment is active, it tracks an accept action with the invite's punish
 * info.
 */
package app.ui

import Y.DialogClickListener2
import android.view.View
import com.bytedance.android.live.liveinteract.api.MultiCoHostAcceptInvitationEvent
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveCoHostInvitationTimeLimitSettings
import com.bytedance.android.livesdk.model.message.PunishEventInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class InviteAcceptClickListener(
    @JvmField val fragment: MultiCoHostBeInvitedFragment
) : ViewClickDebounceListener(1000L) {

    override fun handleClick(view: View) {
        // Invite types 1 and 2 both report join action 1, and any other type reports nothing; this
        // runs even when the mute check below returns early.
        when (fragment.inviteType) {
            1 -> fragment.reportJoinAction(1)
            2 -> fragment.reportJoinAction(1)
        }

        // With the mute switch checked and the merged time-limit option off, the click ends here
        // after a toast whose text depends on whether the invite type is 2. No accept event,
        // dialog or tracking follows.
        if (fragment.getMuteSwitch().isChecked) {
            val optionEnabled = LiveCoHostInvitationTimeLimitSettings.optionMerged()
            if (!optionEnabled) {
                val resId = if (fragment.inviteType == 2) R.string.ncy else R.string.o_2
                ToastUtils.show(resId)
                return
            }
        }

        val channel = fragment.getDataChannel()
        channel?.put(
            MultiCoHostAcceptInvitationEvent::class.java, Unit
        )

        val roomChannel = fragment.getDataChannel()
        val room = roomChannel?.get(RoomChannel::class.java) as Room?
        val owner = room?.owner
        // A missing channel, room or owner yields 0, which takes the else branch; only a secret
        // value of 1 takes the permission-request path.
        val secret = if (roomChannel != null && room != null && owner != null) owner.secret else 0

        when (secret) {
            1 -> {
                val context = fragment.getContext()
                if (context != null) {
                    PermissionRequester2.request(
                        context, RequestSource.ACCEPT, null,
                        AcceptPermissionCallback(fragment)
                    )
                }
            }
            else -> {
                // The live setting and the room's fans-club cohost check must both hold before the
                // fans-club sheet replaces the normal accept flow.
                val showFansClub = FansClubCohostForSuperFanOnlyLiveSetting.isEnabled() &&
                    LiveSubUtils.isFansClubCohostEnabled(fragment.getDataChannel())

                if (showFansClub) {
                    val context = fragment.getContext()
                    if (context != null) {
                        ChannelSubscriber2.show(context, FansClubCallback(fragment), null)
                    }
                } else {
                    val callback = AwS540S0100000_13(fragment, 319)
                    val innerChannel = fragment.getDataChannel()
                    if (innerChannel != null) {
                        val innerRoom = innerChannel.get(RoomChannel::class.java) as Room?
                        if (innerRoom != null && innerRoom.visibleScopeType != 0L) {
                            val dialogBuilder = AlertDialogBuilder(fragment.getContext())
                            dialogBuilder.setTitle(R.string.xgg)
                            val actionList = ActionListBuilder()
                            val primaryBtn = ActionItemBuilder()
                            primaryBtn.title = ResourceUtils4.getStringResource(R.string.xgf)
                            primaryBtn.onClickListener = DialogClickListener2(callback, 21)
                            actionList.addItem(PrimaryDialogButton(primaryBtn))
                            val cancelBtn = ButtonSpec2()
                            cancelBtn.title = ResourceUtils4.getStringResource(R.string.xg1)
                            cancelBtn.onClickListener = DismissDialogAction3
                            actionList.addItem(CancelDialogButton(cancelBtn))
                            // Index 1 is the second item added, the cancel button.
                            actionList.defaultIndex = 1
                            dialogBuilder.setActionList(ActionList(actionList))
                            // Neither back nor an outside tap closes the dialog, so the user must
                            // choose one of the two buttons.
                            dialogBuilder.cancelable = false
                            dialogBuilder.canceledOnTouchOutside = false
                            ViewUtils5.showDialog(dialogBuilder.build())
                        } else {
                            fragment.requestPermission()
                        }
                    } else {
                        fragment.requestPermission()
                    }
                }
            }
        }

        // Tracking runs after whichever branch was taken, but only while the fragment is active.
        // With no join message it reads the punish info from inviteContent, which must be non-null
        // in that case.
        if (fragment.isActive()) {
            fragment.punishAction = "accept"
            val joinMsg = fragment.joinMessage
            val punishEventInfo: PunishEventInfo?
            if (joinMsg != null) {
                punishEventInfo = joinMsg.bizContent?.punishInfo
            } else {
                punishEventInfo = fragment.inviteContent!!.punishEventInfo
            }
            GuestInviteTracker.trackAction("accept", punishEventInfo)
        }
    }
}
