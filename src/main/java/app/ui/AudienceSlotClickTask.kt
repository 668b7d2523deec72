/*
 * Handles a tap on one of the top audience slots in a live room. When the view has an item and a
 * data channel, it logs a click event with room, viewer and target-rank fields. An empty slot
 * (rank 0 or below) may then open a gift guide dialog, while an occupied slot posts a
 * UserProfileEvent for that user. A separate frame-check event is reported whenever its setting
 * enables it, even without an item.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting
import com.bytedance.android.livesdk.rank.impl.view.AudienceListGiftGuideDialog
import com.bytedance.android.livesdkapi.depend.model.live.Room

/**
 * slotIndex is logged plus one as slot_rank and passed unchanged to the dialog, as is guideFlag.
 */
internal class AudienceSlotClickTask(
    private val view:  AudienceRankItemView,
    private val slotIndex: Int,
    private val guideFlag: Boolean,
) : BaseTask9() {
    override fun execute() {
        val item = view.item
        if (item != null) {
            val index = slotIndex
            val flag = guideFlag
            val dataChannel = view.dataChannel
            // A missing data channel skips only the log event; the click still opens the dialog or
            // posts the profile event below.
            if (dataChannel != null) {
                val ctx = LiveLog.create("livesdk_top2_audience_slot_click")
                ctx.path(key = "enter_from_merge",   value = EnterSourceInfo.getEnterFromMerge())
                ctx.path(key = "enter_method", value = EnterSourceInfo.getEnterMethod())
                // Each room field reads RoomChannel again; a missing room logs 0 for ids and null
                // for live_type.
                ctx.path(key = "anchor_id", value = (dataChannel.cd0(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L)
                ctx.path(key = "author_id", value = (dataChannel.cd0(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L)
                ctx.path(key = "room_id", value = (dataChannel.cd0(RoomChannel::class.java) as Room?)?.id ?: 0L)
                ctx.path(key = "live_type", value = (dataChannel.cd0(RoomChannel::class.java) as Room?)?.streamType?.let { LiveTypeMapper.toName(it) })
                ctx.path(key = "action_type", value = EnterSourceInfo.getActionType())
                ctx.path(key = "user_type", value = if (dataChannel.isAnchor()) "anchor" else "user")
                // For anchors, user_rank is logged as the string "null".
                if (!dataChannel.isAnchor()) {
                    ctx.path(key = "user_rank", value = getUserRank())
                } else {
                    ctx.path(key = "user_rank", value = "null")
                }
                // A slot with rank 0 or below is logged as empty, with its target fields set to
                // the string "null".
                if (item.rank <= 0L) {
                    ctx.path(key = "to_user_rank", value = "null")
                    ctx.path(key = "to_user_coins", value = "null")
                    ctx.path(key = "is_vague", value = "null")
                    ctx.path(key = "is_empty", value = 1)
                } else {
                    ctx.path(key = "to_user_rank", value =  item.rank)
                    ctx.path(key = "to_user_coins", value =  item.score)
                    ctx.path(key = "is_vague", value = isVague(item.rank,   dataChannel))
                    ctx.path(key = "is_empty", value = 0)
                }
                // For example, slotIndex 0 is logged as slot_rank 1.
                ctx.path(key = "slot_rank", value = index.inc())
                ctx.path(key = "rank_type", value =  item.currentRankingType.rankingName)
                ctx.send()
            }
            val item2 = item
            if (item2.rank <= 0L) {
                // The guide dialog is offered only when the view's showNumber is set.
                if (view.showNumber) {
                    val dataChannel1 = view.dataChannel
                    val rankingType = item2.currentRankingType
                    // Without a fragment manager the guide dialog is skipped.
                    val manager = try {
                        // checkNotNull throws IllegalStateException on a null manager, which is
                        // caught and turned back into null.
                        checkNotNull(dataChannel1?.cd0(FragmentManagerChannel::class.java) as FragmentManager?)
                    } catch (e: IllegalStateException) {
                        null
                    }
                    if (manager != null) {
                        val dialog = AudienceListGiftGuideDialog()
                        dialog.slotIndex = index
                        dialog.rankingType = rankingType
                        dialog.guideFlag = flag
                        // The manager's class name serves as the dialog tag.
                        dialog.show(manager, manager.javaClass.name)
                    }
                }
            } else {
                val eventBus =  EventBus10.getInstance()
                val userProfileEvent =  UserProfileEvent(item2.user.id, "top_viewer_rank_out")
                    .also { it.mClickUserPosition = "top_active_user_rank" }
                    .also {
                        it.setEnigmaOutside(item2.user.enigmaInfo)
                        it.enigmaEnterFrom = "active_user_rank"
                        it.mReportType = "report_user"
                        it.mSource = "top_active_user_rank"
                        it.mShowEntrance = "top_right_active_user_rank"
                        val isAnchor = { AnchorChecker.isAnchor() }
                        // The rank info map's request_page and from_user_rank depend on whether
                        // AnchorChecker reports an anchor. For viewers, from_user_rank comes from
                        // OptOutChecker.currentUserRank.
                        val it2 = { val requestPageName = if (isAnchor()) "live_anchor_c_audience" else "live_audience_c_audience"
                        LinkedHashMap<String, String>().also { item3 ->
                            item3.put("to_user_id", item2.user.id.toString())
                            item3.put("to_user_rank", item2.rank.toString())
                            item3.put("click_user_position", "top_active_user_rank")
                            item3.put("rank_position", "top_right")
                            item3.put("request_page", requestPageName)
                            if (isAnchor()) {
                                item3.put("from_user_rank", "null")
                            } else {
                                item3.put("from_user_rank", OptOutChecker.currentUserRank.toString())
                            }
                        }
                        }.invoke()
                        it.mRankInfo = it2
                        it.setFromLiveModule("viewers_icon")
                    }
                eventBus.post(userProfileEvent)
            }
        }
        // Runs even when the item or the data channel is null, passing view.dataChannel as it is.
        if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.INSTANCE.enableReport()) {
            MapEventReporter.reportRoomEvent(getRoom( view.dataChannel), "livesdk_top2_audience_slot_click_frame_check", view.dataChannel, null)
        }
    }
}
