/*
 * Top-level checks that read the current Room from DataChannelGlobal under the RoomSetting key and
 * decide which features apply. Most compare the room owner with the signed-in user's id and the
 * stream type, then inspect permission fields on the room. None keeps state, so each call reflects
 * the room stored at that moment. The share checks pass the given room to IShareService, and the
 * resource pickers branch only on experiment flags.
 */
package app.ui

import com.bytedance.android.live.share.IShareService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnhanceRename
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

/**
 * 判断是否可以显示互动面板
 */
fun canShowInteractionPanel(): Boolean {
    val room: Room? = DataChannelGlobal.instance.get(RoomSetting::class.java)
    // Logs each part of the condition below under the tag KReddot, evaluating the config flag and
    // user lookup a second time.
    Logger.log("KReddot", "${LiveToolbarMoreConfig.enableInteractionPanelOptimize()} && ${room != null && room.ownerUserId == UserService.getInstance().user().getCurrentUserId()}&&${room?.getStreamType() == LiveMode.VIDEO}")
    val isEnableOptimize = LiveToolbarMoreConfig.enableInteractionPanelOptimize() &&
            room != null && room.ownerUserId == UserService.getInstance().user().getCurrentUserId() &&
            room.getStreamType() == LiveMode.VIDEO
    return isEnableOptimize
}

/**
 * 判断当前用户是否是录屏或第三方推流直播间的主播
 */
fun isScreenRecordOrThirdParty(): Boolean {
    val room: Room? = DataChannelGlobal.instance.get(RoomSetting::class.java)
    return room != null && room.ownerUserId == UserService.getInstance().user().getCurrentUserId() &&
            (room.getStreamType() == LiveMode.SCREEN_RECORD ||
                    room.getStreamType() == LiveMode.THIRD_PARTY)
}

/**
 * 判断是否使用新礼物投票
 */
fun isNewGiftPollEnabled(): Boolean {
    val room: Room? = DataChannelGlobal.instance.get(RoomSetting::class.java)
    // A null room or pollConf makes the comparison false.
    return room?.pollConf?.useNewGiftPoll == true
}

fun getInteractionTitleRes(): Int {
    // V1 is checked before V2, so if both report true the V1 string wins.
    return when {
        LiveEnhanceRename.isV1() -> R.string.pjb
        LiveEnhanceRename.isV2() -> R.string.pjc
        else -> R.string.op2
    }
}

fun hasMonetizationPermission(): Boolean {
    val room = DataChannelGlobal.instance.get(RoomSetting::class.java)
    // Without a room, or when the current user does not own a video room, the commerce checks are
    // skipped and the result is false.
    if (room == null || !(room.ownerUserId == UserService.getInstance().user().getCurrentUserId() && room.getStreamType() == LiveMode.VIDEO)) {
        return false
    }

    // Any single permission grants access, tried in order with the first hit returning true; a
    // null struct counts as no permission.
    val commerceStruct: CommerceStruct? = room.getCommerceStruct()
    if (commerceStruct?.commercePermission == 1) return true

    if (room.paidContentInfo?.paidContentPermission == true) return true

    val baLinkStruct = room.getBALinkStruct()
    if (baLinkStruct?.baLinkPermission == 1) return true

    val leadsGenInfo = room.baLeadsGenInfo
    if (leadsGenInfo?.leadsGenPermission == true) return true

    if (room.partnershipInfo?.partnershipRoom == true) return true
    return room.partnershipInfo?.promotingRoom == true
}

fun hasPollPermission(): Boolean {
    val room = DataChannelGlobal.instance.get(RoomSetting::class.java)
    // enablePoll grants only in video mode, e.g. enablePoll 1 in a screen-record room falls
    // through to the checks below.
    room?.roomAuthStatus?.let {
        if (it.enablePoll == 1 && room?.getStreamType() == LiveMode.VIDEO) {
            return true
        }
    }
    // These flags grant regardless of stream type, so enableGiftPoll 1 returns true even in a
    // screen-record room.
    return when {
        room == null -> false
        room.roomAuthStatus?.customizablepoll == 1L -> true
        room.roomAuthStatus?.enableGiftPoll == 1 -> true
        room.roomAuthStatus?.customizablegiftpoll == 1L -> true
        room.roomAuthStatus?.emotepoll == 1L -> true
        else -> false
    }
}

fun isScreenRecordMode(): Boolean {
    val room = DataChannelGlobal.instance.get(RoomSetting::class.java)
    return room?.getStreamType() == LiveMode.SCREEN_RECORD
}

fun isRoomShareable(room: Room?): Boolean =
    ServiceLocator.getService(IShareService::class.java).canShare(room)

/**
 * Negates the service's share-permission answer for the same room.
 */
fun isRoomShareDisabled(room: Room?): Boolean =
    !ServiceLocator.getService(IShareService::class.java).hasSharePermission(room)

/**
 * 根据 ToolBarButtonWithTextExperiment 的实验分桶选择带文字或不带文字的资源。
 * 返回哪个由具体调用方决定，此方法只负责分支。
 */
fun selectByTextExperiment(withText: Int, withoutText: Int): Int =
    if (!ToolBarButtonWithTextExperiment.hasText()) withoutText else withText
