/*
 * Reacts to screen-change messages of type 3 that carry an enlarge-position status, for both the
 * anchor and a guest in a link-mic session. For the anchor it may show a toast about who expanded
 * or shrank a guest, then compares the message's enlarged positions with the copy held in
 * EnlargeState and reports the change. It then replaces that copy, posts the new positions on the
 * data channel and starts or ends the "enlarge_grid" recording and ability scene. The guest path
 * follows the same compare, report, store and post order against its own stored list, after its
 * own toast check.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkScreenChangeMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds no state of its own: the session provider, the data channel and the two stored position
 * lists all live in the shared EnlargeState.
 */
class EnlargePositionHandler(
    val state: EnlargeState
) : LinkScreenChangeListener {

    override fun onScreenChange(message: LinkScreenChangeMessage, force: Boolean) {
        // Any other message type is ignored, as is a type 3 message without enlargePosStatusSyn.
        if (message.messageType != 3) {
            return
        }
        val enlargePos = message.enlargePosStatusSyn ?: return

        if (isLinkMicEnabled()) {
            if (LinkUserHelper.getCurrentRole() == LinkRole.ANCHOR) {
                // Each return@run below leaves only this toast block, so the position sync after
                // it still runs for the anchor.
                run {
                    val operatorInfo = enlargePos.operatorInfo
                    val targetPos = enlargePos.targetPosIdentity ?: return@run
                    val posValue = targetPos.value ?: return@run
                    // Unless the target type is 1, no toast is shown from this block.
                    val isBotTarget = targetPos.type == 1

                    // When ResponseChecker.isResponseValid accepts posValue, the block returns at
                    // the check below and no toast is shown.
                    val isTargetInvalid = ResponseChecker.isResponseValid(posValue)
                    val player = (state.sessionProviderHolder.get() as LinkSessionProvider?)
                        ?.session?.get(posValue) as LinkPlayerInfo?
                    val playerUserId = player?.mUser?.id

                    // When both the player's user id and the operator are missing, null equals
                    // null and this is true.
                    val isSameAnchor = playerUserId == operatorInfo?.userId
                    val isBotOperator = operatorInfo?.operatorType == 1

                    val operatorName = UserNameFormatter.formatDisplayName(
                        operatorInfo?.displayId,
                        operatorInfo?.nickName
                    )
                    val targetUserName = UserNameFormatter.formatUserName(
                        ((state.sessionProviderHolder.get() as LinkSessionProvider?)
                            ?.session?.get(posValue) as LinkPlayerInfo?)?.mUser
                    )
                    // Scenes 2 and 7 count as expansion; any other scene is handled as shrinking.
                    val isExpand = enlargePos.scene == 2 || enlargePos.scene == 7

                    if (!isBotTarget || isTargetInvalid) {
                        return@run
                    }
                    // An operator of type 1 gets the expanded or shrank guest toast, formatted
                    // with the operator's display name and the target's user name, and nothing
                    // further.
                    if (isBotOperator) {
                        if (isExpand) {
                            val format = R.string.ow8
                            GuestToastUtils.showGuestToast(
                                format, "expanded_guest",
                                operatorName, targetUserName
                            )
                        } else {
                            val format = R.string.owc
                            GuestToastUtils.showGuestToast(
                                format, "shrank_guest",
                                operatorName, targetUserName
                            )
                        }
                        return@run
                    }
                    // Otherwise a cancel toast is shown only when the operator is the user at that
                    // position and the scene is not an expansion.
                    if (isSameAnchor && !isExpand &&
                        LinkUserHelper.getCurrentRole() == LinkRole.ANCHOR
                    ) {
                        // Looks the guest up through GuestListUtils; a missing provider or session
                        // gives a null user, which is still reported and formatted.
                        val guestInfo = (state.sessionProviderHolder.get() as LinkSessionProvider?)
                            ?.session?.let { GuestListUtils.getPlayerInfo(it, posValue) }
                        GuestScreenReporter.reportCanceledEnlargeGuestScreen(guestInfo?.mUser)
                        val guestName = UserNameFormatter.formatUserName(guestInfo?.mUser)
                        val format = DisplayUtils3.getStringFormatted(R.string.p_9, guestName)
                        ToastUtils.showToastMessage(format)
                    }
                }
            }

            if (LinkUserHelper.getCurrentRole() == LinkRole.ANCHOR) {
                // The single-enlarge flag is set only when at most one position is enlarged: true
                // for scene 7, false otherwise. With two positions it keeps its earlier value.
                if (enlargePos.enlargedPositions.size <= 1) {
                    if (enlargePos.scene == 7) {
                        AnchorLinkTracker.setSingleEnlargeFlag(true)
                    } else {
                        AnchorLinkTracker.setSingleEnlargeFlag(false)
                    }
                }

                val newPositions = enlargePos.enlargedPositions
                // This is the stored list itself, not a copy, so the reports below must run before
                // it is overwritten.
                val oldPositions = state.anchorEnlargedPositions

                // Report transitions between one and two enlarged positions
                if (newPositions != oldPositions) {
                    // Example: stored [A], new [A, B] reports an expand-both success with true.
                    // Stored [A, B], new [A, C] reports a position change with false, then a
                    // success with false. Stored [A, B], new [] reports a position change with
                    // true. Any other pair of sizes, such as three positions, reports nothing.
                    if (newPositions.size == 2 && oldPositions.size <= 1) {
                        MultiGuestExpandReporter.reportExpandBothSuccess(newPositions, true)
                    } else if (newPositions.size == 2 && oldPositions.size == 2) {
                        // Set when any stored position has a value that
                        // ResponseChecker.isResponseValid accepts.
                        val hasExpanded = oldPositions.any { PosIdentity ->
                            val value = PosIdentity.value
                            ResponseChecker.isResponseValid(value) && PosIdentity != null
                        }
                        MultiGuestExpandReporter.reportPositionChange(state.anchorEnlargedPositions, hasExpanded, false)
                        MultiGuestExpandReporter.reportExpandBothSuccess(newPositions, false)
                    } else if (newPositions.size <= 1 && oldPositions.size == 2) {
                        val hasExpanded = oldPositions.any { PosIdentity ->
                            val value = PosIdentity.value
                            ResponseChecker.isResponseValid(value) && PosIdentity != null
                        }
                        MultiGuestExpandReporter.reportPositionChange(state.anchorEnlargedPositions, hasExpanded, true)
                    }
                }

                // The list is updated in place and the message's own list is posted, so listeners
                // on ZoomedPositionsUpdateEvent receive that list, not the stored copy. Nothing is
                // posted when there is no data channel.
                if (newPositions != state.anchorEnlargedPositions) {
                    state.anchorEnlargedPositions.clear()
                    state.anchorEnlargedPositions.addAll(newPositions)
                    val channel = state.dataChannel
                    if (channel != null) {
                        channel.post(ZoomedPositionsUpdateEvent::class.java, newPositions)
                    }
                }

                // This runs for every handled message, not only when the list changed, so START or
                // END is sent again even when the positions did not change.
                if (state.anchorEnlargedPositions.isEmpty()) {
                    PlayRecordHolder.getRecorder()?.stopRecord("enlarge_grid")
                    LinkMicAbilityProvider.getAbilityRegistry()
                        ?.notifySceneChange(AbilityState2.END, "enlarge_grid")
                } else {
                    PlayRecordHolder.getRecorder()?.startRecord("enlarge_grid")
                    LinkMicAbilityProvider.getAbilityRegistry()
                        ?.notifySceneChange(AbilityState2.START, "enlarge_grid")
                }
            }
        }

        // This check is separate from the anchor branch above; each branch also checks the current
        // role again.
        if (isInLinkMicAsGuest()) {
            if (LinkUserHelper.getCurrentRole() == LinkRole.GUEST) {
                val operatorInfo = enlargePos.operatorInfo
                val isExpand = enlargePos.scene == 2 || enlargePos.scene == 7

                val selfUserId = UserService.getInstance().user().getCurrentUser().id
                val targetPosValue = enlargePos.targetPosIdentity?.value
                val guestInteractId = LinkUserHelper.getInteractIdByUserId(selfUserId)

                // A guest gets a toast only when someone else, or no recorded operator, changed
                // the guest's own position, which is when the guest's interact id equals the
                // target value.
                val isOtherOperator = operatorInfo == null || selfUserId != operatorInfo.userId
                if (isOtherOperator && guestInteractId == targetPosValue) {
                    val isBotOp = operatorInfo?.operatorType == 1
                    if (isExpand) {
                        // The string depends on whether the operator type is 1 and whether the
                        // scene is an expansion, giving four possible toasts.
                        val resId = if (isBotOp) R.string.oyo else R.string.p9u
                        ToastUtils.showToast(resId)
                    } else {
                        val resId = if (isBotOp) R.string.oyn else R.string.p9w
                        ToastUtils.showToast(resId)
                    }
                }
            }

            if (LinkUserHelper.getCurrentRole() == LinkRole.GUEST) {
                val newPositions = enlargePos.enlargedPositions
                val oldPositions = state.guestEnlargedPositions

                if (newPositions != oldPositions) {
                    // Whether the current user's link-mic id is among the new positions, and
                    // below, among the stored ones.
                    val isSelfExpandedNew = newPositions.any { PosIdentity ->
                        PosIdentity.matchesUser(
                            MultiGuestUtils.getLinkMicId(LiveInteractServices.multiGuestV3Service)
                        ) && PosIdentity != null
                    }
                    val isSelfExpandedOld = oldPositions.any { PosIdentity ->
                        PosIdentity.matchesUser(
                            MultiGuestUtils.getLinkMicId(LiveInteractServices.multiGuestV3Service)
                        ) && PosIdentity != null
                    }

                    // For a guest, only changes that involve the guest's own position are
                    // reported. Going to two positions with self included reports success. Between
                    // two and two, leaving reports over and joining reports success. Going from
                    // two to one or none reports over if self was among the stored positions.
                    if (newPositions.size == 2 && oldPositions.size <= 1) {
                        if (isSelfExpandedNew) {
                            MultiGuestExpandReporter.reportGuestExpandBothSuccess()
                        }
                    } else if (newPositions.size == 2 && oldPositions.size == 2) {
                        if (isSelfExpandedOld) {
                            if (!isSelfExpandedNew) {
                                MultiGuestExpandReporter.reportGuestExpandBothOver()
                            }
                        } else if (isSelfExpandedNew) {
                            MultiGuestExpandReporter.reportGuestExpandBothSuccess()
                        }
                    } else if (oldPositions.size == 2 && newPositions.size <= 1) {
                        if (isSelfExpandedOld) {
                            MultiGuestExpandReporter.reportGuestExpandBothOver()
                        }
                    }
                }

                // Same store, post and recording steps as the anchor path, but against
                // guestEnlargedPositions.
                if (newPositions != state.guestEnlargedPositions) {
                    state.guestEnlargedPositions.clear()
                    state.guestEnlargedPositions.addAll(newPositions)
                    val channel = state.dataChannel
                    if (channel != null) {
                        channel.post(ZoomedPositionsUpdateEvent::class.java, newPositions)
                    }
                }

                if (state.guestEnlargedPositions.isEmpty()) {
                    PlayRecordHolder.getRecorder()?.stopRecord("enlarge_grid")
                    LinkMicAbilityProvider.getAbilityRegistry()
                        ?.notifySceneChange(AbilityState2.END, "enlarge_grid")
                } else {
                    PlayRecordHolder.getRecorder()?.startRecord("enlarge_grid")
                    LinkMicAbilityProvider.getAbilityRegistry()
                        ?.notifySceneChange(AbilityState2.START, "enlarge_grid")
                }
            }
        }
    }
}
