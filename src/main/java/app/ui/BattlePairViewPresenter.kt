/*
 * Works out which state a battle pairing button should show and pushes it to the view. It uses the
 * battle info, the listed rooms and the interaction and multi-host services. refreshState checks
 * its cases in a fixed order: a blocked interaction, then no free seats, then a pending invite
 * with a running countdown, then an invite block reason. Each result goes through setState, which
 * updates the view only when the state or the pair-allowed flag has changed. battleInfo and rooms
 * are shared state read on every refresh, so they should be set before refreshState is called.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class BattlePairViewPresenter(
    val view: BattlePairView,
    dataChannel: DataChannel,
    coHostUserData: CoHostUserData?,
    coHostListener: CohostListener?
) {
    var battleInfo: BattleInfo? = null
    var buttonState: BattleButtonState? = null
    val rooms: MutableList<Room> = ArrayList()
    var pairAllowed = true
    val stateListener: () -> Unit = { this.refreshState() }
    val inviteManager: BattlePairInviter = BattlePairInviter(
        coHostUserData,
        coHostListener,
        dataChannel,
        view.context(),
        InviteListener2(this)
    )
    val pairItems: MutableList<UIData2> = ArrayList()

    /**
     * Counts the entries in isInLinkmic whose value is true and subtracts that count from a cap of
     * 2 when optPairType is 1, or 4 otherwise; for example type 1 with three linked gives max(2 -
     * 3, 0) = 0, and a null or empty map counts as zero linked.
     */
    fun countAvailableSeats(): Int {
        val inLink = battleInfo?.optPair?.isInLinkmic
        var linkCnt = 0
        if (inLink != null && !inLink.isEmpty()) {
            for (mapEntry in inLink) {
                if (mapEntry.value) {
                    linkCnt++
                }
            }
        }
        val optType = battleInfo?.optPair?.optPairInfo?.optPairType
        val maxLink = if (optType == 1L) {
            2
        } else {
            4
        }
        return Math.max(maxLink - linkCnt, 0)
    }

    fun setState(newState: BattleButtonState) {
        // Also re-renders when only the pair-allowed result differs, even if the state is
        // unchanged, so the view's second flag keeps in step with battleInfo.
        if (newState != buttonState || BattleOptPairUtil.isPairAllowed(battleInfo) != pairAllowed) {
            Logger26.log(
                "BattlePairViewPresenter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("try updateState from ")
                        .append(buttonState)
                        .append(" to ")
                        .append(newState)
                )
            )
            buttonState = newState
            pairAllowed = BattleOptPairUtil.isPairAllowed(battleInfo)
            view.updateState(newState, pairAllowed)
        }
    }

    fun refreshState() {
        // A blocked interaction overrides every other check.
        val s = ServiceLocator26.get<IInteractService>(IInteractService::class.java).isInteractBlocked()
        if (s) {
            setState(BattleButtonState.UNAVAILABLE)
            return
        }
        val count = countAvailableSeats()
        if (count == 0) {
            setState(BattleButtonState.UNAVAILABLE)
            return
        }
        var newState = BattleButtonState.NORMAL
        for (room in rooms) {
            // Skips the shared placeholder entry and the current room, so neither can turn the
            // button to INVITING.
            if (room == placeholderRoom) {
                continue
            }
            val id = room.getId()
            val currentRoomId = CurrentRoomUtils.getRoomId()
            if (currentRoomId != null && id == currentRoomId) {
                continue
            }
            // The second argument is true only when playType is exactly 1; a null battleInfo or
            // optPair gives false.
            val rivalUser: MatchUser? =
                LiveInteractServices.getMultiHostService().getBattleRivalUser(
                    room.getOwnerUserId(),
                    battleInfo?.optPair?.playType == 1
                )
            val isRival = rivalUser?.isWaiting ?: false
            val countDown = LiveInteractServices.getMultiHostService()
                .getCountdownSeconds(room.getOwnerUserId())
            // A single room with a waiting rival and a positive countdown is enough, so the loop
            // stops at the first match.
            if (isRival && countDown > 0) {
                newState = BattleButtonState.INVITING
                break
            }
        }
        // The block reason is checked only when no invite is pending, so INVITING takes precedence
        // over it.
        if (newState == BattleButtonState.NORMAL) {
            val optPair = battleInfo?.optPair
            if (optPair != null
                && optPair.inviteBlockReason > 0
            ) {
                newState = BattleButtonState.UNAVAILABLE
            }
        }
        setState(newState)
    }

    companion object {
        /**
         * One shared Room whose owner is an empty User; refreshState finds it in rooms by
         * equality.
         */
        val placeholderRoom: Room

        init {
            placeholderRoom = Room()
            placeholderRoom.setOwner(User())
        }
    }
}
