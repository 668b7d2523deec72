/*
 * Process-wide singleton that measures how long the user stays in a multi-guest link-mic room and
 * reports it as an analytics event. onSeiParsed receives each parsed room snapshot and records
 * entry, or reports the previous room when the owner changes or a non-multi room appears.
 * reportDuration sends the event and, when forced, clears the tracked state.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import java.lang.ref.WeakReference

object MultiGuestRoomTracker {
    var anchorUid: String? = null
    var enterTime: Long? = null
    var selfLinkMicId: String? = null
    var requestId: String? = null
    var liveType: String? = null
    var layoutBusinessType: String? = null
    var linkMicRoom: LinkMicLayoutController? = null
    var roomInfoRef: WeakReference<LinkMicFeedPackageData> = WeakReference(null)
    val linkMicListener = object : NoOpLinkListener() {}

    fun onSeiParsed(
        room: LinkMicLayoutController?,
        roomInfo: LinkMicFeedPackageData?,
        selfLinkMicId: String?,
        liveType: String?
    ) {
        // A room counts as multi-guest only when the page type is not SEARCH, the controller is
        // non-null and it lists more than one link user; a null user list counts as zero.
        val isMultiRoom =
            roomInfo?.pageType != CardType4.SEARCH && room != null && (room.getLinkUsers()?.size ?: 0) > 1

        if (isMultiRoom) {
            // The previous room, info, own link-mic ID and business type are saved so they can be
            // restored if the owner changed and the old room must be reported first.
            val lastRoom = linkMicRoom
            val lastRoomInfoRef = roomInfoRef
            val lastSelfLinkMicId = this.selfLinkMicId
            val lastLayoutBusinessType = layoutBusinessType
            // The outgoing controller gets the shared listener object as its state listener before
            // being replaced, and the new controller gets it as its page listener.
            linkMicRoom?.setStateListener(linkMicListener)
            linkMicRoom = room
            this.roomInfoRef = WeakReference(roomInfo)
            this.selfLinkMicId = selfLinkMicId
            linkMicRoom?.setPageListener(linkMicListener)
            this.layoutBusinessType = room?.getLayoutConfig()?.getLayoutBusinessType()
            Logger26.info(
                "outside_view_tag",
                "onParsedSei linkMicFeedPackageData  roomId = ${roomInfo?.roomId}, roomOwnerUserId = ${roomInfo?.ownerUserId} , currentRequestId = ${roomInfo?.requestId}"
            )

            // 第一次进入多人连麦房间，记录anchorUid
            if (this.anchorUid == null && StringUtils12.isNotEmpty(roomInfoRef.get()?.ownerUserId?.toString())) {
                this.anchorUid = roomInfoRef.get()?.ownerUserId?.toString()
                this.enterTime = System.currentTimeMillis()
                this.liveType = liveType
                Logger26.info("outside_view_tag", "enter a multi guest room, anchorUId = $anchorUid")
                return
            }

            // 进入新的多人连麦房间，直接上报上一场连麦房间的时长，记录新anchorUid
            if (StringUtils12.isNotEmpty(this.anchorUid) && this.anchorUid != roomInfo?.ownerUserId?.toString()) {
                Logger26.info(
                    "outside_view_tag",
                    "enter another multi guest room, last anchorUId = $anchorUid, current anchorUid = ${roomInfo?.ownerUserId}"
                )
                linkMicRoom = lastRoom
                roomInfoRef = lastRoomInfoRef
                this.selfLinkMicId = lastSelfLinkMicId
                layoutBusinessType = lastLayoutBusinessType
                reportDuration(true)
                anchorUid = roomInfo?.ownerUserId?.toString()
                enterTime = System.currentTimeMillis()
                this.liveType = liveType
                linkMicRoom = room
                this.roomInfoRef = WeakReference(roomInfo)
            }

        } else {    // 进入非多人连麦房间，上报上一场时长
            // Leaving for a non-multi room reports only when an anchor was recorded.
            if (StringUtils12.isNotEmpty(anchorUid)) {
                Logger26.info("outside_view_tag", "enter a not guest room, last room anchorUId = $anchorUid")
                reportDuration(true)
            }
        }
    }

    fun reportDuration(forceReport: Boolean) {
        // Nothing is reported until an entry time has been recorded.
        if (enterTime == null || roomInfoRef == null) return

        val leaveTime = System.currentTimeMillis()
        val duration = leaveTime - (enterTime ?: 0L)
        val linkIdListBuilder = StringBuilder("")
        var guestCnt = 0
        // Builds a comma-separated list of the other guests' link-mic IDs, skipping the user's own
        // ID and empty IDs; users a, self and b give "a,b" and guestCnt 2.
        linkMicRoom?.getLinkUsers()?.forEach {
            if (TextUtils.equals(selfLinkMicId, it.linkMicId)) return@forEach
            if (StringUtils12.isNotEmpty(it.linkMicId)) {
                guestCnt++
                linkIdListBuilder.append(it.linkMicId)
                linkIdListBuilder.append(",")
            }
        }
        if (linkIdListBuilder.isNotEmpty()) {
            linkIdListBuilder.deleteCharAt(linkIdListBuilder.length - 1)
        }
        // The business type saved on entry wins over the controller's current one.
        val businessType = layoutBusinessType ?: linkMicRoom?.getLayoutConfig()?.getLayoutBusinessType()
        val type = LayoutTypeMapper.toLayoutType(businessType)
        val layoutSetting = type.getSettings().first
        val windowSetting = type.getSettings().second
        Logger26.info(
            "outside_view_tag",
            "report duration log: anchorUid = $anchorUid " +
                    "requestId = $requestId " +
                    "guestCnt = $guestCnt " +
                    "linkListString = $linkIdListBuilder " +
                    "layoutSetting = $layoutSetting " +
                    "windowSetting = $windowSetting"
        )
        val duEvent = MobEventBuilder26.createEvent("livesdk_multi_view_window_duration")
        // request_id uses the requestId field when it is non-empty, otherwise the request ID from
        // the room info.
        duEvent.addParam(
            if (!requestId.isNullOrEmpty()) requestId else roomInfoRef.get()?.requestId,
            "request_id"
        ).addParam(guestCnt, "guest_cnt")
            .addParam(windowSetting, "window_setting")
            .addParam(layoutSetting, "layout_setting")
            .addParam( roomInfoRef.get()?.roomId?.toString(), "room_id")
            .addParam(roomInfoRef.get()?.ownerUserId?.toString(), "anchor_id")
            .addParam(duration, "duration").addParam(liveType, "live_type")
            .addParam(linkIdListBuilder.toString(), "link_id_list").report()
        // A forced report ends tracking: the controller gets the shared listener and every field
        // except requestId is cleared, so the next multi-guest snapshot counts as a first entry.
        if (forceReport) {
            linkMicRoom?.setStateListener(linkMicListener)
            linkMicRoom = null
            anchorUid = null
            enterTime = null
            selfLinkMicId = null
            layoutBusinessType = null
            liveType = null
            roomInfoRef.clear()
        }
    }
}
