/*
 * Listens synchronously for IM messages on behalf of the link control widget and dispatches them
 * to the widget's presenter. Cohost and competition platform messages are mapped by actionType to
 * a handler wrapper, type-checked through its messageType, and run with the view's context and the
 * presenter's data channel. All other messages reach the battle branch only when team pair is
 * enabled on both the presenter and LiveMatchTeamPairSetting, and that branch reacts only to
 * LinkMicBattleMessage.
 */
package app.ui

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.RevenueAlogSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.CohostPlatformMessage
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

class LinkControlMessageListener(
    private val widget: LinkControlWidget,
) : OnIMMessageListener {

    override fun messageListenerBizTag() = "LinkControlWidget"

    override fun messageListenerType() = IMListenerType.SYNC

    override fun onMessage(message: IMessage) {
        // Every incoming message is traced to the IM log when the setting is on, before any
        // filtering takes place.
        if (RevenueAlogSetting.isEnabled) {
            GuestEventSender.newSender("network_im").onMessage(message, null)
        }
        val presenter = widget.presenter
        if (message is CohostPlatformMessage || message is CompetitionPlatformMessage) {
            // The cast throws if the presenter's view is not a PresenterView.
            val context = (presenter.mView as PresenterView).context
            val dataChannel = presenter.dataChannel
            // data wraps a handler together with the message type it accepts; an unknown
            // actionType returns with no handling and no warning.
            val data = if (message is CohostPlatformMessage) {
                GuestEventSender.newTrace("OperationPlatformCohost", "operation_platform_cohost")
                    .runAsync("onReceiveMessage") { it.withExtra(message.actionType, "action_type") }
                when (message.actionType) {
                    1 -> CohostPlatformHandler(CohostInviteAction())
                    2 -> CohostPlatformHandler(CohostActionType2Handler())
                    3 -> CohostPlatformHandler(CohostLeaveHandler())
                    4 -> CohostPlatformHandler(CohostWithdrawHandler())
                    else -> return
                }
            } else if (message is CompetitionPlatformMessage) {
                // 51 is the operation-platform competition battle type
                if (message.battleType != 51) return
                // Unlike the cohost path, the competition trace is written only after the
                // battle-type filter, so competition messages of other battle types leave no trace
                // here.
                GuestEventSender.newTrace("OperationPlatformCohost", "operation_platform_cohost")
                    .runAsync("onReceiveMessage") { it.withExtra(message.actionType, "action_type") }
                when (message.actionType) {
                    1 -> CompetitionPlatformHandler(CompetitionInitiateAction())
                    2 -> CompetitionPlatformHandler(CompetitionResultHandler())
                    3 -> CompetitionPlatformHandler(CompetitionRotateHandler())
                    4 -> CompetitionPlatformHandler(CompetitionEndHandler())
                    5 -> CompetitionPlatformHandler(CompetitionStartHandler())
                    else -> return
                }
            } else return

            // The matches check guards against the handler's unchecked cast, so a mismatched
            // pairing is only logged.
            if (data.messageType.matches(message)) {
                data.handler.handleMessage(context, dataChannel, message)
            } else {
                Logger.warn(
                    "TypedCheckPlatformAction",
                    "Message class mismatch $message"
                )
            }
            // Platform messages always stop here and never reach the team-pair battle branch.
            return
        }

        if (presenter.isTeamPairEnabled && LiveMatchTeamPairSetting.isEnable) {
            // Both seat flags are logged, but only isInCoHost gates the handling below.
            val isInCoHost = presenter.mView.canApplyForSeat(4)
            val isMultiGuest = presenter.mView.canApplyForSeat(2)
            Logger.debug(
                "LinkControlPresenter",
                "isInCoHost=$isInCoHost, isMultiGuest=$isMultiGuest"
            )
            // While isInCoHost is true, battle messages are ignored; action values other than 1,
            // 2, 3 and 7 are also ignored.
            if (!isInCoHost && message is LinkMicBattleMessage) {
                Logger.debug(
                    "LinkControlPresenter",
                    "battle action=${message.action}"
                )
                when (message.action) {
                    1 -> {
                        // The battle listener is notified for every action-1 message, before the
                        // invite-type and scene filter is applied.
                        val battleListener = presenter.battleListener
                        battleListener?.onBattleEvent(message)
                        if (message.action == 1) {
                            val inviteType = message.battleSetting?.inviteType
                            val scene = message.battleSetting?.scene
                            // The report, the tracking, the battle-end call and the battle-user
                            // update happen only when inviteType is 4 and scene is 1.
                            if (inviteType == 4 && scene == 1) {
                                val inviteTypeValid = InviteTypeChecker.isValidInviteType(message.battleSetting?.inviteType)

                                // The second argument is true whenever the battle type differs
                                // from the 1v1 match type.
                                BattleReporter.reportStart(
                                    message.actionByUserId,
                                    message.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type,
                                    message.teamUsers,
                                    message,
                                    LiveInteractServices.getLiveMatchHelper().getLinkRoom().getSession(),
                                    inviteTypeValid,
                                    null
                                )

                                MatchTracker.trackMatch(message, true)
                                // The view must also implement CoHostListener, or the cast on the
                                // next line throws.
                                presenter.mView.onBattleEnd(message)
                                (presenter.mView as CoHostListener).updateBattleUsers(message.anchorInfo)
                            }
                        }
                    }

                    2, 3 -> {
                        // Actions 2 and 3 are passed straight to the view without any filtering.
                        presenter.mView.onBattleMessage(message)
                    }

                    7 -> {
                        // Action 7 posts an accept signal carrying the acting user's id.
                        InteractEventBus.getInstance().post(TeamPairAcceptSignal(message.actionByUserId))
                    }
                }
            }
        }
    }
}
