/*
 * Turns live-room filter results into play-state changes on one live cell. A result for a room
 * other than the one currently bound is ignored. An unfiltered result marks the room finished. A
 * filtered result with reason "pause" marks it paused, and any other filtered result restores
 * normal play. When play returns to normal while the cell is visible and unrestricted, the
 * listener posts a resume runnable and asks the player to play the cell.
 */
package app.ui

import com.bytedance.android.livesdk.live.model.FilterInfoData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import runnables.ResumeLiveRunnable

class FriendV3LiveFilterListener(
    val roomId: Long,
    val assem: FriendV3LiveAssem
) : FilterChangeListener {

    override fun onFilterChanged(data: FilterInfoData?, filtered: Boolean) {

        // The assem may now hold another room, so results for a room other than roomId are
        // dropped.
        if (assem.liveRoomStruct?.id != roomId) {
            return
        }

        if (!filtered) {
            // 非过滤态, 判断直播间是否结束
            val currentState = assem.cellViewModel.state as LiveCellState
            // Each check compares against the current status, so setState and the tracking call
            // fire only on a real change.
            if (PlayState.FINISHED != currentState.roomStatus) {
                assem.cellViewModel.setState { copy(roomStatus = PlayState.FINISHED) }
                assem.trackAbility?.onRoomFinished()
            }
            // The room end is logged only when the room struct is missing or no longer marked
            // shown.
            if (assem.liveRoomStruct?.isShow != true) {
                // 真正结束
                if (assem.liveRoomStruct?.id == roomId) {
                    AbTestManager.logger.onRoomEnded(assem.currentAweme.aid)
                }
            }
        } else {
            // 过滤态, 具体原因
            val state = data
            if (state?.isFiltered == true && state.reason == "pause") {
                val currentState = assem.cellViewModel.state as LiveCellState
                if (PlayState.PAUSED != currentState.roomStatus) {
                    assem.cellViewModel.setState { copy(roomStatus = PlayState.PAUSED) }
                }
            } else {
                val currentState = assem.cellViewModel.state as LiveCellState
                if (PlayState.NORMAL != currentState.roomStatus) {
                    assem.cellViewModel.setState { copy(roomStatus = PlayState.NORMAL) }
                    // 切回可见区域，播放直播
                    val isVisible = (assem.viewModelLazy.value.state as ExposureState).isVisible
                    // A null or false visibility skips the resume.
                    if (isVisible == true && !assem.hasRestriction()) {
                        HandlerHook.viewPost(assem.hostView, ResumeLiveRunnable(assem, 79))
                        assem.playerAbility.value?.playCell(assem.lazyAbility.value, false)
                    }
                }
            }
        }
    }

    override fun onFailed() {
        FriendsLogger.logDebug("FriendV3LiveAssem", "Failed to check room status")
    }
}
