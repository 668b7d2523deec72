/*
 * Appends live-room state to a LiveEventBuilder and turns gift and fans-club data into tracking
 * labels. The append methods read global services and data channels when called and write keys
 * onto the passed builder, so the caller sends it afterward. The getters map tracker params, gift
 * types and fans-club info to fixed strings or numbers, falling back to defaults such as "na",
 * "others", "before" or 0.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorTeamManuallyCollectMode
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LiveTrackParams {
    @JvmStatic
    fun appendLinkParams(logBuilder: LiveEventBuilder, role: GiftPanelRole?) {
        // is_to_guest and guest_id_list are written only while link mic is on; linker_mode and the
        // interact service params are appended in every case.
        if (CommonUtils.isTrue(LinkMicUtils.isLinkMicOn())) {
            // A null role leaves is_to_guest unset; GUEST_IN_ALL and GUEST give 1, and every other
            // role gives 0.
            if (role != null) {
                when (role) {
                    GiftPanelRole.GUEST_IN_ALL, GiftPanelRole.GUEST -> {
                        logBuilder.putValue(1, "is_to_guest")
                    }
                    else -> {
                        logBuilder.putValue(0, "is_to_guest")
                    }
                }
            }
            val guestList = LinkMicUtils.INSTANCE.getGuestList()
            // The ids are written as the list's string form, for example "[1, 2]" for two guests.
            logBuilder.putValue(guestList.map { it.id }.toString(), "guest_id_list")
        }
        logBuilder.putValue(InteractLazyHolder.getManager().getLinkerMode().toString(), "linker_mode")
        ServiceManager.getService(IInteractService::class.java).appendLogParams(logBuilder)
    }

    @JvmStatic
    fun appendEnigmaParams(logBuilder: LiveEventBuilder) {
        val enigmaInfo: User.EnigmaInfo? = UserService.getInstance().user().getCurrentUser().enigmaInfo
        // The value is "1" only when enigma info exists and its mask is on; missing info counts as
        // "0".
        val isEnigma = if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) "1" else "0"
        logBuilder.putValue(isEnigma, "is_enigma")
    }

    @JvmStatic
    fun appendGroupLiveParams(logBuilder: LiveEventBuilder) {
        if (GiftGroupHelper.isGroupLive(null)) {
            // Branch order decides the scene: a timed competition wins over viewer wishes, which
            // wins over in-room ranking. For example, INROOMRANKING with isViewerWishes true gives
            // "viewer_wishes".
            val scene = if (GiftGroupHelper.eventType == EventType.TIMEDCOMPETITION) {
                "group_show"
            } else if (GiftGroupHelper.groupInfo?.isViewerWishes == true) {
                "viewer_wishes"
            } else if (GiftGroupHelper.eventType == EventType.INROOMRANKING) {
                "ranking"
            } else {
                "na"
            }
            logBuilder.putValue(scene, "group_live_scene")
            // Only an exact true gives "1"; a null or false setting gives "0".
            val isIcy = if (DataChannelGlobal.INSTANCE.get(FalseBooleanSettingB2::class.java) == true) { "1" } else { "0" }
            logBuilder.putValue(isIcy, "is_group_live_icy")
        }
    }

    @JvmStatic
    fun appendPkTaskParams(logBuilder: LiveEventBuilder) {
        // When this channel is empty, pk_task_type_num, pk_task_type and task_period_type are all
        // written as empty strings.
        val defaultEffectChannel = DataChannelGlobal.INSTANCE.get(DefaultEffectChannel::class.java) as ResourceInfo?
        logBuilder.putValue(defaultEffectChannel?.code ?: "", "pk_task_type_num")
        val taskType = defaultEffectChannel?.taskType ?: ""
        logBuilder.putValue(taskType, "pk_task_type")
        val taskPeriod = defaultEffectChannel?.periodType ?: ""
        logBuilder.putValue(taskPeriod, "task_period_type")
        // "buff" takes precedence over "in_progress", and "in_progress" requires a non-empty
        // periodType; otherwise the stage is empty.
        val taskStage = when {
            ServiceManager.getService(
                ILiveMatchService::class.java
            ).getInviteInfo(false)?.isBuffActive() == true -> "buff"
            CommonUtils.isNotEmptyText(defaultEffectChannel?.periodType) -> "in_progress"
            else -> ""
        }
        logBuilder.putValue(taskStage, "task_stage")
        logBuilder.putValue(InteractLazyHolder.getManager().connectionType, "connection_type")
        logBuilder.putValue(InteractLazyHolder.getManager().getPkId(), "pk_id")
    }

    @JvmStatic
    fun getCommunityGiftStatus(gift: Gift?): String {
        // Falls back to "na" when the gift, its tracker params or the key is missing.
        return gift?.trackerParams?.get("community_gift_status") ?: "na"
    }

    @JvmStatic
    fun getFansClubScore(): Long {
        // fansLevel is used as the score; 0 when the service has no fans-club info.
        ServiceManager.getService(IFansClubService::class.java).getFansClubInfo()?.let {
            return it.fansLevel
        }
        return 0L
    }

    @JvmStatic
    fun getFansClubStatus(): String {
        val fansClubInfo = ServiceManager.getService(IFansClubService::class.java).getFansClubInfo()
        // levelStatus 2 is checked first, so it yields "sleeping" regardless of collect mode or
        // score.
        if (fansClubInfo != null && fansClubInfo.levelStatus == 2) {
            return "sleeping"
        }
        // In manual collect mode, "after" needs a positive fansLevel. Otherwise, missing info or a
        // non-zero collectedScore gives "after". For example, with no info the result is "before"
        // in manual mode and "after" outside it.
        if (LiveCreatorTeamManuallyCollectMode.isManualCollectMode()) {
            if (getFansClubScore() > 0L) {
                return "after"
            }
        } else {
            val latestInfo = ServiceManager.getService(IFansClubService::class.java).getFansClubInfo()
            if (latestInfo == null || latestInfo.collectedScore != 0L) {
                return "after"
            }
        }
        return "before"
    }

    @JvmStatic
    fun statusToCode(status: String): Int {
        // Maps the labels from getFansClubStatus to codes; any other string gives -1, and no label
        // maps to 2.
        return when (status) {
            "before" -> 0
            "after" -> 1
            "sleeping" -> 3
            else -> -1
        }
    }

    @JvmStatic
    fun getGiftTypeName(giftType: Int?, giftTypeName: String?): String {
        // A null giftType falls to the else branch. There a name of "unknown" becomes "None" and a
        // null name becomes an empty string.
        return when (giftType) {
            1 -> "Gift"
            15 -> "Exclusive"
            16 -> "Backpack"
            14 -> "Reaction"
            17 -> "Interactive"
            else -> {
                if (giftTypeName == "unknown") "None"
                else giftTypeName ?: ""
            }
        }
    }

    @JvmStatic
    fun getGiftSubtype(gift: Gift?): String {
        // Falls back to "others" when the gift, its tracker params or the key is missing.
        return gift?.trackerParams?.get("gift_subtype") ?: "others"
    }

    @JvmStatic
    fun hasNonEmptyList(s: String?): Int {
        val type = MapTypeToken().type
        // A null input is parsed as an empty string, and any parse exception leaves the map null,
        // which yields 0.
        val map = try {
            GsonHolder.DEFAULT.parse(s.orEmpty(), type) as Map<*, *>?
        } catch (e: Exception) {
            null
        }
        var result = 0
        if (map != null) {
            val value = map[TrackKeys.LIST_KEY]
            // Returns 1 only when the value under LIST_KEY is a non-empty list; a missing key, a
            // non-list value or an empty list gives 0.
            if (value is List<*> && value.isNotEmpty()) {
                result = 1
            }
        }
        return result
    }
}
