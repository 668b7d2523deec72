/*
 * On share, opens the report flow for a friend's live room through ILiveOuterService, tagged as an
 * anchor report from the friends homepage. The owner's uid is passed in both id positions, and the
 * room position and go-live duration come from the assem's en() state, with 0 when it is absent.
 * If the service cannot be resolved, nothing happens.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.live.ILiveOuterService

class ReportAnchorAction(
    @JvmField val roomStruct: LiveRoomStruct,
    @JvmField val assem: FriendV3LiveAssem,
) : ShareCallback2 {

    override fun onShare() {
        // An owner uid that yields no number is reported as 0.
        val ownerId = NumberUtils.parseLongOrNull(roomStruct.owner.uid) ?: 0L
        val streamType = RoomStruct.getStreamType(roomStruct)
        // The same liveType is passed as an argument and again in the parameter map.
        val liveType = LiveTypeMapper.fromStreamType(streamType)
        pluggableSpi(ILiveOuterService::class.java)
            ?.C4()
            ?.openReport(
                assem.getContext_2(),
                roomStruct.id,
                ownerId,
                ownerId,
                roomStruct.owner.secUid,
                "share",
                "homepage_friends",
                "report_anchor",
                assem.LJIIIIZZ().requestId,
                liveType,
                true,
                MapUtils.createParamMap(
                    "room_position" to (assem.en()?.QH0() ?: 0).toString(),
                    "room_golive_duration" to (assem.en()?.jm2() ?: 0L).toString(),
                    "follow_status" to roomStruct.owner.followStatus.toString(),
                    "live_type" to liveType,
                    "request_page" to "preview_press",
                ),
            )
    }
}
