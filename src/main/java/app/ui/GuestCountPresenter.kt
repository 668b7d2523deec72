/*
 * Tracks guest membership across guest list updates and publishes guest counts to the data
 * channel. register attaches this observer to the user manager holder and re-sends the current
 * count when ResetRedDotNumEvent arrives. Outside voice mode it also re-sends the count on
 * MultiGuestAgreeGuideEvent. Each onGuestListUpdated call diffs the new list against
 * previousGuests, adjusts currentGuests and the bubble manager, then picks which count events to
 * send. unregister detaches, empties currentGuests and publishes 0.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestApplyNumChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAgreeGuideEvent
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.RequestFrequencyEndEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.ResetRedDotNumEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel

class GuestCountPresenter(
    val lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel,
    val userManagerHolder: AnchorUserManagerHolder?
) : GuestListObserver(), IPresenter {

    /**
     * previousGuests is a snapshot of the last list received and exists only for diffing.
     * currentGuests is updated incrementally from the added and removed sets.
     */
    val previousGuests = mutableListOf<LinkPlayerInfo>()
    val currentGuests = mutableListOf<LinkPlayerInfo>()

    val bubbleManager: ReservationBubbleManager? by lazy {
        ReservationBubbleManager(lifecycleOwner)
    }

    fun register() {
        userManagerHolder?.addListener(this)
        dataChannel.XF2(lifecycleOwner,
            ResetRedDotNumEvent::class.java) {
            dataChannel.nU(
                MultiGuestAudienceNumChangedEvent::class.java,
                currentGuests.size
            )
        }
        // The agree-guide subscription is skipped in LIVE_VOICE mode, as read once at registration
        // time. Later mode changes do not add or remove it.
        if ((dataChannel.cd0(LiveModeChannel::class.java)) != LiveMode.LIVE_VOICE) {
            dataChannel.XF2(lifecycleOwner,
                MultiGuestAgreeGuideEvent::class.java) {
                dataChannel.nU(
                    MultiGuestAudienceNumChangedEvent::class.java,
                    currentGuests.size
                )
            }
        }
    }

    fun unregister() {
        userManagerHolder?.removeListener(this)
        // Clearing happens before publishing, so listeners always receive 0 here.
        currentGuests.clear()
        dataChannel.nU(MultiGuestAudienceNumChangedEvent::class.java, currentGuests.size)
    }

    override fun onRequestFrequencyEnd(user: User) {
        dataChannel.nU(RequestFrequencyEndEvent::class.java, user)
    }

    override fun onGuestListUpdated(info: LinkPlayerList<LinkPlayerInfo, MultiLiveGuestInfoList>, reason: Int) {
        // Membership uses contains, so LinkPlayerInfo equality decides what counts as added or
        // removed, with a cost of roughly guests times previous guests per update.
        val addedGuests = info.guests.filter { !previousGuests.contains(it) }
        currentGuests.addAll(addedGuests)
        addedGuests.forEach { bubbleManager?.addUser(it.mUser) }
        val removedGuests = previousGuests.filter { !info.guests.contains(it) }
        currentGuests.removeAll(removedGuests)
        removedGuests.forEach { bubbleManager?.removeUser(it.mUser) }

        previousGuests.clear()
        previousGuests.addAll(info.guests)
        // By default the reported total is every current guest. The branch below can narrow it.
        var totalNum = currentGuests.size
        if (ApplierSortFlagChecker.isEnabled()) {
            val panelSettings = MultiGuestHolderProvider.holder?.panelSettings
            val scoreThreshold = panelSettings?.applierSortGiftScoreThreshold
            if (scoreThreshold != null && scoreThreshold > 0) {
                // When a threshold applies, only current guests up to and including the first one
                // flagged as the last threshold-meeting applier are counted. For guests [A, B*,
                // C], where B is flagged and all three are current, totalNum is 2. If
                // findIndexedMatch reports index -1, totalNum stays 0.
                val lastAppliersInfo = info.guests.findIndexedMatch { it.isLastMeetGiftScoreThresholdApplier }
                totalNum = 0
                if (lastAppliersInfo.second != -1) {
                    for (guestInfo in info.guests) {
                        if (currentGuests.contains(guestInfo)) {
                            totalNum++
                        }
                        if (guestInfo.isLastMeetGiftScoreThresholdApplier == true) {
                            break
                        }
                    }
                }
            }
        }
        // With the gate open, the possibly narrowed total and the full size are sent together,
        // plus the full size on the apply-count channel. Otherwise only the full size is sent as
        // an audience count.
        if (ApplyCountGate.isGateOpen()) {
            dataChannel.nU(MultiGuestApplyNumChangedEvent::class.java, ApplyNumChange(totalNum, currentGuests.size))
            dataChannel.nU(MultiGuestApplyCountChannel::class.java, currentGuests.size)
        } else {
            dataChannel.nU(MultiGuestAudienceNumChangedEvent::class.java, currentGuests.size)
        }
    }

}
