package app.ui

import Y.CallbackDispatcher6
import Y.DialogButtonListener
import Y.LiveCallbackConsumer2
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestParams
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS80S0100100_26
import webcast.data.multi_guest_play.ShowConfig
import webcast.data.multi_guest_play.ShowContent

class ModeratorActions2(val widget: LiveShowModeratorWidget) : AnchorListCallback2 {
    override fun showSettingsDialog() {
        if (widget.settingsDialog?.isShowing == true) return
        if (widget.settingsDialog == null) {
            val config = widget.viewModel?.showConfigLiveData?.value as? ShowConfig
            widget.settingsDialog = config?.let {
                LiveShowSettingsDialog(
                    widget.context,
                    widget.settingsCallback,
                    it,
                    widget.dataChannel,
                    widget.viewModel?.showState ?: 0,
                    null,
                )
            }
        }
        widget.settingsDialog?.apply {
            show()
            DialogUtils4.onDialogShow(this)
            PopupMonitorServiceImpl.monitorDialog(this)
            DialogTracker.track(this)
        }
        widget.settingsDialog?.setOnDismissListener(MultiDismissListener4(widget, 10))
        val duration =
            (widget.viewModel?.showConfigLiveData?.value as? ShowConfig)?.durationPerGuest ?: 300L
        val allow = widget.viewModel?.showConfigLiveData?.value?.allowOpenMicFreely == true
        AnalyticsReporter7.logSettingsShow(duration, allow)
    }

    override fun showConfirmDialog() {
        val builder = AlertDialogBuilder(widget.context)
        builder.setTitle(R.string.p8k)
        builder.setMessage(R.string.p8j)
        builder.setPositiveButton(R.string.p8e, DialogButtonListener(widget, 15))
        builder.setNegativeButton(R.string.p9b, LiveDialogCloser2.INSTANCE)
        ViewUtils5.showDialog(builder.create())
    }

    override fun onDialogDismissed() {
        if (widget.rankDialog?.isShowing == true) return
        if (widget.rankDialog == null) {
            widget.rankDialog = LiveShowRankPopup(widget.context, widget.room)
        }
        widget.rankDialog?.apply {
            show()
            DialogUtils4.onDialogShow(this)
            PopupMonitorServiceImpl.monitorDialog(this)
            DialogTracker.track(this)
        }
        widget.rankDialog?.setOnDismissListener(MultiDismissListener4(widget, 9))
    }

    override fun setExcludedIds(ids: List<String>) {
        val logId = 12
        val logKey = PlayKeyUtils.buildPlayKey(174, "LiveShowAnchorWidget")
        val logMessage = StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("onSortedLinkMicIdChange, sortedLinkMicId=").append(ids)
        )
        LinkMicALogger.iWithDefaults(logId, logKey, logMessage, null, null)
        widget.viewModel?.userIdList = ids
    }

    override fun onLinkStarted(session: Long) {
        widget.viewModel?.switchGuest(session, AwS80S0100100_26(this, session, 5))
    }

    override fun submitUserList(params: List<CreateShowParams.ListUser>, extra: PlayTrafficData) {
        widget.viewModel?.startLiveShow(ShowStartCallback(widget), params, null)
        val config = widget.viewModel?.showConfigLiveData?.value as? ShowConfig
        AnalyticsReporter7.logStartShow(
            config?.durationPerGuest ?: 300L,
            config?.allowOpenMicFreely == true,
        )
    }

    override fun onSeatUpdated(targetUserId: Long, preUserId: Long, nextUserId: Long) {
        val model = widget.viewModel ?: return
        val onSuccess = AFwS205S0000000_26.`get$arr$`(57)
        val params = UpdateShowContentParams().apply {
            roomId = model.roomId
            channelId = model.channelId
            showId = BaseLiveShowViewModel.showId
            this.targetUserId = targetUserId
            this.preUserId = preUserId
            this.nextUserId = nextUserId
            updateType = 2
        }
        val value = model.showConfigLiveData.value
        if (value != null) {
            params.transitionDurationOfConfig = value.transitionDurationOfConfig
        }
        val api = AccountProvider.getShowApi()
        if (api != null) {
            val request = api.updateShowContent(params)
            if (request != null) {
                request
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(
                        CallbackDispatcher6(model, onSuccess, 22),
                        LiveShowSeatErrorHandler.INSTANCE,
                    )
                    .also { model.animationState.add(it) }
            }
        }
    }

    override fun showAgainGuest(targetUserId: Long) {
        val model = widget.viewModel ?: return
        val onSuccess = AwS80S0100100_26(this, targetUserId, 6)
        val params = ShowAgainGuestParams().apply {
            roomId = model.roomId
            channelId = model.channelId
            showId = BaseLiveShowViewModel.showId
            this.targetUserId = targetUserId
        }
        val api = AccountProvider.getShowApi()
        if (api != null) {
            val request = api.showAgainGuest(params)
            if (request != null) {
                request
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(
                        LiveCallbackConsumer2(onSuccess, 106),
                        ShowAgainGuestErrorHandler.INSTANCE,
                    )
                    .also { model.animationState.add(it) }
            }
        }
    }

    override fun setOnSelectionListener(callback: AwS553S0100000_26) {
        val roomId = RoomOwnerUtils.getRoomOwnerId() ?: 0L
        AnchorRoleHelper.logInfo(
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("LiveShowAnchorWidget_onSkipTransitionClick roomOwnerId:")
                    .append(roomId)
            )
        )
        widget.viewModel?.switchGuest(roomId, AwS553S0100000_26(callback, 223))
    }

    companion object {
        @JvmStatic
        fun findNicknameByUserId(content: ShowContent?, userId: Long): String? {
            if (content == null) return null
            val liveShowItem =
                content.showingAndReadyList?.firstOrNull { x -> x.userId == userId }
                    ?: content.finishedList?.firstOrNull { x -> x.userId == userId }
                    ?: return null
            return liveShowItem.nickname
        }
    }
}
