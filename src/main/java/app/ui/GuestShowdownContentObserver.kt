/*
 * Compares each pushed showdown content with the view model's current play status, running users,
 * rank users and play config. For each part that differs, it schedules the matching handler on the
 * main thread. A status change first passes the old and new status to refreshStatus on the calling
 * thread. If anything changed, the content is posted to the view model's live data once.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.BaseGuestShowdownViewModel
import webcast.data.multi_guest_play.GuestShowdownContent

class GuestShowdownContentObserver(val viewModel: BaseGuestShowdownViewModel) :
    GuestShowdownListener {

    override fun onShowdownUpdate(content: GuestShowdownContent?) {
        var pushed = false
        // True when the pushed status equals the current one, which skips the status branch; a
        // null content counts as a null status.
        val resetStatusBeforeShowdown = content?.playStatus == viewModel.playStatus.value
        if (!resetStatusBeforeShowdown) {
            pushed = true
            viewModel.refreshStatus(
                viewModel.playStatus.value ?: 0, content?.playStatus ?: 0
            )
            CThreadUtils.runOnMainThread {
                viewModel.handlePlayStatusChange()
            }
        }
        if (!CGuestShowdownUtils.isSameList(
                content?.runningPlayUsers,
                viewModel.runningUsers.value
            )
        ) {
            pushed = true
            CThreadUtils.runOnMainThread {
                viewModel.handlePlayingListChange()
            }
        }
        // The content's departed players are compared with the rank list.
        if (!CGuestShowdownUtils.isSameList(
                content?.leavePlayUsers,
                viewModel.rankUsers.value
            )
        ) {
            pushed = true
            CThreadUtils.runOnMainThread {
                viewModel.handleRankUserListChange()
            }
        }
        // A config change counts only when the content and its config are non-null, and it posts
        // the content even when nothing else changed.
        if (content?.playConfig != viewModel.playConfig.value && content != null && content.playConfig != null) {
            CThreadUtils.runOnMainThread {
                viewModel.handleTimerConfigChange()
            }
            viewModel.contentLiveData.postValue(content)
        } else if (pushed) {
            viewModel.contentLiveData.postValue(content)
        }
        // With the debug flag on, the content is also passed to the data source when that source
        // is a GuestShowdownPresenter.
        if (CDebugFlags.isEnabled()) {
            viewModel.createDataSource()?.apply {
                if (this is GuestShowdownPresenter) {
                    receiveShowdownContent(
                        content,
                        "contentChange"
                    )
                }
            }
        }
    }
}
