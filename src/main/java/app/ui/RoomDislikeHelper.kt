/*
 * Decides whether the dislike entry is hidden for a given enter_from and enter_method pair, and
 * carries out a room dislike. A dislike posts a RoomSwitchInfo with DislikeAction.DISLIKE on
 * EventBus10, may show a toast, and reports through DislikeReporter2. The share-panel path
 * forwards to dislikeRoomWithShare with the source fixed to "sharing_panel". sendDislikeSecSubmit
 * merges caller params with common room params and sends a livesdk_dislike_sec_submit event.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEntranceDisableDislikeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * 不喜欢/隐藏直播间帮助类
 */
object RoomDislikeHelper {

    /**
     * Built lazily from ArrayFactory.array87 on the first getValue call, which happens in
     * isDislikeFiltered only after the two exemptions before it have been passed.
     */
    @JvmField
    val filterList = LazyFactory2.lazy(ArrayFactory.array87)

    /**
     * 检查是否需要过滤
     */
    @JvmStatic
    fun isDislikeFiltered(enterFrom: String, enterMethod: String, hideFollow: Boolean): Boolean {
        // 特殊名单保留
        if (enterFrom == "homepage_hot" &&
            (enterMethod == "story_fixed_icon" || enterMethod == "live_cover")
        ) {
            // Checked before the filter list, so these two enter methods on homepage_hot return
            // false even if homepage_hot were in filterList.
            return false
        }

        // When this setting is enabled for the pair it overrides every rule below, including
        // filterList membership.
        if (LiveEntranceDisableDislikeSetting.enable(enterFrom, enterMethod)) {
            return false
        }

        if (ListUtils17.contains(filterList.getValue(), enterFrom)) {
            return true
        }

        // The follow page is filtered only when the caller passes hideFollow as true.
        if (hideFollow && TextUtils.equals("homepage_follow", enterFrom)) {
            return true
        }

        // The last rule matches only the exact pair follow_widget with live_merge; every other
        // input that reaches here returns false.
        return "follow_widget" == enterFrom && "live_merge" == enterMethod
    }

    /**
     * 隐藏直播间
     */
    @JvmStatic
    fun dislikeRoom(
        shareParam: ShareParam,
        source: String,
        isSecLiveAction: Boolean,
        showToast: Boolean,
    ) {
        // With no room nothing happens at all: no event, no toast and no report.
        val room = shareParam.room ?: return
        val originSource = shareParam.sourcePage
        val reasonDetail = shareParam.reasonDetail
        val entranceMeta = shareParam.extraSource

        // Three cases: isSecLiveAction false posts the event, shows the toast and then reports;
        // isSecLiveAction true with showToast false only reports; showToast true posts, shows the
        // toast and returns without reporting.
        if (!isSecLiveAction || showToast) {
            val dislikeAction = RoomSwitchInfo(room.id, DislikeAction.DISLIKE)
            EventBus10.getInstance().post(dislikeAction)
            ToastUtils.show(R.string.oml)
            if (showToast) {
                return
            }
        }

        // Null sourcePage and reasonDetail become empty strings, and emitType, typeEcId and global
        // params are passed as null.
        DislikeReporter2.reportDislike(
            room,
            originSource ?: "",
            reasonDetail ?: "",
            source,
            entranceMeta,
            null,
            null,
            null,
            shareParam.shareFromInfo
        )
    }

    /**
     * 从分享面板隐藏直播间
     */
    fun dislikeFromSharePanel(
        shareParam: ShareParam,
        emitType: String,
        dislikeParamTypeEcId: String,
        dislikeParamGlobalParams: Map<String, String>?,
    ) {
        // Unlike dislikeRoom, this path never shows a toast and always posts the event when the
        // room is present.
        dislikeRoomWithShare(
            shareParam.room,
            shareParam.sourcePage,
            shareParam.reasonDetail,
            "sharing_panel",
            shareParam.extraSource,
            emitType,
            dislikeParamTypeEcId,
            dislikeParamGlobalParams,
            shareParam.shareFromInfo
        )
    }

    /**
     * 发送 dislike_sec_submit 事件
     */
    @JvmStatic
    fun sendDislikeSecSubmit(
        room: Room?,
        secFilterScene: String?,
        secFilterItem: String?,
        req: String?,
        reasonIdExpect: Int,
        showToast: Boolean,
        globalParams: Map<String, String?>?,
    ) {
        // A null room returns before the toast, so nothing is shown or sent.
        if (room == null) {
            return
        }
        if (showToast) {
            ToastUtils.show(R.string.pka)
        }

        // Null values from globalParams are stored as empty strings, so the map holds no nulls.
        val stringStringMap = LinkedHashMap<String, String>()
        globalParams?.forEach { (key, value) ->
            stringStringMap[key] = value ?: ""
        }

        // Runs after the globalParams copy. Null scene and item are passed as empty strings, and
        // the trigger is fixed to "long_press".
        CommonParams2.fill(stringStringMap, room, secFilterScene ?: "", secFilterItem ?: "", "long_press")

        // Only the "fyp" page sets live_window_mode, replacing any value copied from globalParams
        // or added by fill.
        if (req == "fyp") {
            stringStringMap["live_window_mode"] = "preview_card"
        }
        // Derived only when no earlier step supplied the key; a null holder counts as 0 guests.
        // For example, guestCount 2 gives "1" and guestCount 0 gives "0".
        if (!stringStringMap.containsKey("is_guest_connection")) {
            val guestCnt = LinkInRoomDataHolder.getInstance()?.guestCount ?: 0
            stringStringMap["is_guest_connection"] = if (guestCnt > 0) "1" else "0"
        }

        val event = LiveEventFactory.createEvent("livesdk_dislike_sec_submit")
        event.putValue(reasonIdExpect, "reason_id")
        event.putValue(room.id, "video_id")
        event.putValue(req, "event_page")
        event.putAllParams(stringStringMap)
        event.send()
    }

    /**
     * 隐藏直播间（带分享信息）
     */
    @JvmStatic
    fun dislikeRoomWithShare(
        room: Room?,
        originSource: String?,
        reasonDetail: String?,
        source: String,
        entranceMeta: String?,
        emitType: String?,
        dislikeParamTypeEcId: String?,
        dislikeParamGlobalParams: Map<String, String>?,
        shareFromInfo: ShareFromInfo?,
    ) {
        // A null room returns before anything is posted or reported.
        if (room == null) {
            return
        }
        // The event is posted before the report and no toast is shown, matching
        // dislikeFromSharePanel.
        val dislikeAction = RoomSwitchInfo(room.id, DislikeAction.DISLIKE)
        EventBus10.getInstance().post(dislikeAction)

        DislikeReporter2.reportDislike(
            room,
            originSource ?: "",
            reasonDetail ?: "",
            source,
            entranceMeta,
            emitType,
            dislikeParamTypeEcId,
            dislikeParamGlobalParams,
            shareFromInfo
        )
    }
}
