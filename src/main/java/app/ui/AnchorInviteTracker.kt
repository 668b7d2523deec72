/*
 * Turns anchor-side link-mic panel actions into analytics events: inviting a viewer, inviting a
 * chat group, and handling a guest's apply request. Each callback reads counts and seat user ids
 * from the passed LinkPlayerOperations and takes follow status, permission label and first
 * recommend tag from the player. It then sends one or two events built from those values. The only
 * field is the source-id supplier, so nothing is carried from one callback to the next.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

/**
 * sourceIdSupplier is called again for every event built rather than cached, and a null result
 * goes into the event unchanged.
 */
class AnchorInviteTracker(
    private val sourceIdSupplier: () -> String?
) : LinkMicEventListener {

    /**
     * Sends a button-click event, then a detailed invite event chosen by player.inviteType. The
     * pending-derived type only picks the button name. A pending player with userType 2 gets
     * inviteOutroomFriendBtn, yet still gets the room_viewer event if its own inviteType is 3.
     */
    override fun onUserUpdated(
        player: LinkPlayerInfo,
        operations: LinkPlayerOperations,
        isCanceled: Boolean,
        isPending: Boolean
    ) {
        // Derives the invite source from the user type when pending, else takes the player's own
        val inviteType = if (isPending) {
            // Pending players map userType 1 to 3, 2 to 4 and 3 to 6; any other userType falls
            // back to 3.
            when (player.userType) {
                1 -> {
                    3
                }
                2 -> {
                    4
                }
                3 -> {
                    6
                }
                else -> 3
            }
        } else {
            player.inviteType
        }
        // Only 4, 6 and 7 have their own buttons; 3 and any unknown type share inviteInRoomBtn.
        val buttonName = when (inviteType) {
            4 -> "inviteOutroomFriendBtn"
            6 -> "inviteSuggestBtn"
            7 -> "inviteLiveEventBtn"
            else -> "inviteInRoomBtn"
        }
        CapsuleAgreeEvent("anchorMgrV", buttonName).apply {
            userId = player.mUser.id.toString()
            params["link_sub_reason"] = MultiGuestUtilKt.getFirstRecommendTag(player)
            // trackMap entries are added after link_sub_reason, so a trackMap key of that name
            // replaces the recommend tag.
            player.trackMap?.let {
                params.putAll(it)
            }
        }.send()
        // The nested checks act as a switch: 3 sends room_viewer, 4 outroom_friend, 6 an applier
        // click report, 7 outroom_live_event_register, and any other value sends nothing more.
        val inviteType2 = player.inviteType
        if (inviteType2 != 3) {
            if (inviteType2 != 4) {
                if (inviteType2 != 6) {
                    if (inviteType2 == 7) {
                        // Live-event invites use the online count and the seat user at index 7;
                        // isCanceled is ignored, so the action is always invite.
                        val trackEvent2 = InteractionEvent(
                            "outroom_live_event_register",
                            "invite",
                            operations.getOnlineCount(),
                            operations.getWaitingIndexByInteractId(player.mUser.id.toString()),
                            "normal",
                            player.mUser.idStr,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            player.mUser.followInfo.followStatus,
                            PermissionLabelFormatter.format(player.linkTypePermission),
                            TitleCache.cachedName,
                            sourceIdSupplier(),
                            null,
                            null,
                            null,
                            null,
                            operations.getSeatUserIdByIndex(7),
                            MultiGuestUtilKt.getFirstRecommendTag(player),
                            player.trackMap,
                            987072
                        )
                        EventTracker20.track(trackEvent2)
                    }
                } else {
                    // Suggested invites are reported through ApplierCountHolder with the reserved
                    // count instead of an InteractionEvent, again ignoring isCanceled.
                    ApplierCountHolder.report(
                        "click",
                        player,
                        operations.getWaitingIndexByInteractId(player.mUser.id.toString()),
                        operations.getReservedCount(),
                        player.mUser.followInfo.followStatus,
                        PermissionLabelFormatter.format(player.linkTypePermission),
                        MultiGuestUtilKt.getFirstRecommendTag(player)
                    )
                }
            } else {
                // This is null when there is no holder or no panel settings, and the event then
                // carries no sort setting.
                val applierSortSetting = MultiGuestDataHolderProvider.getHolder()?.getAnchorPanelSettings()?.applierSortSetting
                val trackEvent3 = InteractionEvent(
                    "outroom_friend",
                    "invite",
                    operations.getConnectingCount(),
                    operations.getWaitingIndexByInteractId(player.mUser.id.toString()),
                    "normal",
                    player.mUser.idStr,
                    applierSortSetting,
                    null,
                    null,
                    null,
                    null,
                    null,
                    player.mUser.followInfo.followStatus,
                    PermissionLabelFormatter.format(player.linkTypePermission),
                    TitleCache.cachedName,
                    sourceIdSupplier(),
                    null,
                    null,
                    null,
                    null,
                    operations.getSeatUserIdByIndex(4),
                    MultiGuestUtilKt.getFirstRecommendTag(player),
                    player.trackMap,
                    987008
                )
                EventTracker20.track(trackEvent3)
            }
        } else {
            // Only the in-room branch reflects cancellation: a cancel logs cancel_invite with
            // status abnormal, otherwise invite with normal.
            val inviteAction = if (isCanceled) {
                "cancel_invite"
            } else {
                "invite"
            }
            val uiStatus = if (isCanceled) {
                "abnormal"
            } else {
                "normal"
            }
            // Here the count slot gets the maximum seat count, not an online or connecting count.
            val trackEvent4 = InteractionEvent(
                "room_viewer",
                inviteAction,
                operations.getMaxSeatCount(),
                operations.getWaitingIndexByInteractId(player.mUser.id.toString()),
                uiStatus,
                player.mUser.idStr,
                null,
                null,
                null,
                null,
                null,
                null,
                player.mUser.followInfo.followStatus,
                PermissionLabelFormatter.format(player.linkTypePermission),
                TitleCache.cachedName,
                sourceIdSupplier(),
                null,
                null,
                null,
                null,
                operations.getSeatUserIdByIndex(3),
                MultiGuestUtilKt.getFirstRecommendTag(player),
                player.trackMap,
                987072
            )
            EventTracker20.track(trackEvent4)
        }
    }

    /**
     * A group has no single user, so the click event uses the literal userId default. The group's
     * position comes from getIndexByInteractId with the group id, not the waiting-index lookup
     * used for players.
     */
    override fun onGroupInvite(
        group: ListByTypeResponse.ChatGroupInfo,
        operations: LinkPlayerOperations,
        isCanceled: Boolean
    ) {
        CapsuleAgreeEvent("anchorMgrV", "inviteGroupBtn").apply {
            userId = "default"
        }.send()
        InviteGroupEvent.report(
            operations.getWaitingCount(),
            operations.getIndexByInteractId(group.id.toString()),
            if (isCanceled) {
                "cancel_invite"
            } else {
                "invite"
            },
            if (isCanceled) {
                "abnormal"
            } else {
                "normal"
            },
            group.id,
            group.members
        )
    }

    /**
     * action is forwarded as given, even when null. Status is abnormal only for the two pre-accept
     * reasons; a null, empty or other reason gives normal.
     */
    override fun onApply(
        applier: LinkPlayerInfo,
        operations: LinkPlayerOperations,
        action: String?,
        reason: String?
    ) {
        val pendingCount = operations.getPendingCount()
        val indexByInteractId = operations.getWaitingIndexByInteractId(applier.mUser.id.toString())
        val isAbnormal = !TextUtils.isEmpty(reason) && ("pre_accept_user_leave_room" == reason || "pre_accept_full" == reason)
        val applierSortSetting = MultiGuestDataHolderProvider.getHolder()?.getAnchorPanelSettings()?.applierSortSetting
        // Apply events also carry the applier's room type, the raw reason and the interact id, and
        // use seat index 2.
        val event = InteractionEvent(
            "room_viewer_apply",
            action,
            pendingCount,
            indexByInteractId,
            if (isAbnormal) {
                "abnormal"
            } else {
                "normal"
            },
            applier.mUser.idStr,
            applierSortSetting,
            null,
            null,
            null,
            null,
            null,
            applier.mUser.followInfo.followStatus,
            PermissionLabelFormatter.format(applier.linkTypePermission),
            TitleCache.cachedName,
            sourceIdSupplier(),
            null,
            applier.locRoomType,
            reason,
            applier.mInteractIdStr,
            operations.getSeatUserIdByIndex(2),
            MultiGuestUtilKt.getFirstRecommendTag(applier),
            applier.trackMap,
            69504
        )
        EventTracker20.track(event)
    }
}
