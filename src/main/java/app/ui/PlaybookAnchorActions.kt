/*
 * Turns clicks in the anchor detail dialog into tracking events, confirmation prompts and
 * view-model calls. The playbook comes from the holder passed in or, when that is null, from the
 * dialog view model's playbookLiveData. Remove and start first check the dialog state's active
 * playbook, and may open a LiveDialogBuilder prompt whose button listeners receive a
 * RemoveConfirmCallback or SwitchPlaybookAction to finish the work later. Adding a task or group
 * only changes state for status 0; other statuses show a toast. Task clicks open the task detail
 * unless the task status carries flag 2.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.onReplacePlaybookShow
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.model.PlaybookBizChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3
import webcast.data.multi_guest_play.Playbook

/**
 * Handles user actions from the playbook anchor detail dialog:
 * add task, add task group, remove, start, task click, back press
 */
class PlaybookAnchorActions(val dialog: PlaybookAnchorDetailDialog) : PlaybookAnchorListener {

    /**
     * Logs and tracks the back action before closing; if the view model or its live data is
     * absent, the tracked playbook is null and the active flag is false.
     */
    override fun onDismiss() {
        Logger20.log(12, LogTag.build(0, dialog.logTag()), "clickBack2Poly", null, null)
        val detailHolder = dialog.viewModel?.playbookLiveData?.value
        PlaybookTracker.track(dialog.dataChannel, "back", detailHolder?.playbook, dialog.viewModel?.isCurrentPlaybookActive() == true, null, 0, 0L, 112)
        // The flag is cleared ahead of closeAndNotifyService, so that call runs with pendingClose
        // already false.
        dialog.pendingClose = false
        dialog.closeAndNotifyService()
    }

    /**
     * Picks the removal path from the state's active playbook. One that is neither a favorite nor
     * the user's creation gets a favorite prompt. Otherwise, one without custom content or created
     * by the user is removed directly, and the rest get a save-changes prompt. The method returns
     * silently whenever the view model, its live data, the state's view model or the active
     * playbook is missing.
     */
    override fun onRemoveClick(callback: AwS530S0100000_3?) {
        Logger20.log(12, LogTag.build(0, dialog.logTag()), "clickRemove", null, null)
        val vm = dialog.viewModel ?: return
        val holder = vm.playbookLiveData.value ?: return
        PlaybookTracker.track(dialog.dataChannel, "remove", holder.playbook, vm.isCurrentPlaybookActive(), null, 0, 0L, 112)
        // Unchecked cast: dialogState must hold a PlaybookDialogState here, or a
        // ClassCastException is thrown.
        val state = dialog.dialogState.value as PlaybookDialogState
        // Built before the null checks below. It closes the dialog and forwards to callback once a
        // prompt or removal reports back.
        val removeCallback = RemoveConfirmCallback(this, dialog, callback)
        val stateVm = state.viewModel ?: return
        // The branch below depends on the state's active playbook, not on the holder tracked
        // above.
        val playbook = stateVm.activePlaybookLiveData?.value?.playbook ?: return
        if (!playbook.isMyFavorite && !playbook.isMyCreation) {
            Logger20.log(
                12, LogTag.build(0, "PlaybookOpenDetailHelper"),
                "beforeRemoveCheck showFavoriteConfirmDialog forceEndTask:true", null, null
            )
            val builder = LiveDialogBuilder(state.context)
            builder.setTitle(R.string.wal)
            val active = stateVm.activeState.currentActivePlaybook
            // The message depends on whether the current active playbook has custom content;
            // existsCustomContent goes through BoolHelper.toBoolean even when active is null.
            builder.setMessage(if (BoolHelper.toBoolean(active?.existsCustomContent)) R.string.wak else R.string.waj)
            // The prompt is non-cancelable; each button listener gets removeCallback and playbook
            // to finish the removal.
            builder.cancelable = false
            builder.setPositiveButton(R.string.wai, FavoriteConfirmListener(state, removeCallback, playbook))
            builder.setNegativeButton(R.string.w_v, FavoriteCancelListener(state, removeCallback, playbook))
            DialogUtils.show(builder.create())
            val channel = state.dataChannel
            if (channel != null) {
                // The PlaybookBizChannel entry is cast to a two-argument function and, when
                // present, is told the remove prompt was shown; an absent entry skips this.
                val function = channel.get(PlaybookBizChannel::class.java) as Function2<Any?, Any?, Any?>?
                function?.invoke(PlaybookEvent.DID_REMOVE_PLAYBOOK_SHOW, playbook)
            }
        } else {
            val active = stateVm.activeState.currentActivePlaybook
            // Without custom content, no prompt is shown and removePlaybook runs at once.
            if (!BoolHelper.toBoolean(active?.existsCustomContent)) {
                PlaybookDialogState.removePlaybook(state, false, removeCallback, null, 12)
                return
            }
            // The user's own creations with custom content also skip the prompt, but pass 8 as the
            // last argument instead of 12.
            if (playbook.isMyCreation) {
                PlaybookDialogState.removePlaybook(state, false, removeCallback, null, 8)
                return
            }
            Logger20.log(
                12, LogTag.build(0, "PlaybookOpenDetailHelper"),
                "beforeRemoveCheck showModifySaveConfirmDialog", null, null
            )
            // Remaining case: a favorite that is not the user's creation but has custom content
            // gets the save-changes prompt.
            val builder = LiveDialogBuilder(state.context)
            builder.setTitle(R.string.wap)
            builder.setMessage(R.string.wao)
            builder.cancelable = false
            builder.setPositiveButton(R.string.wan, ModifySaveConfirmListener(state, removeCallback, playbook))
            builder.setNegativeButton(R.string.w_v, ModifySaveCancelListener(state, removeCallback, playbook))
            DialogUtils.show(builder.create())
            val channel = state.dataChannel
            if (channel != null) {
                val function = channel.get(PlaybookBizChannel::class.java) as Function2<Any?, Any?, Any?>?
                function?.invoke(PlaybookEvent.DID_REMOVE_PLAYBOOK_SHOW, playbook)
            }
        }
    }

    /**
     * Moves the current state to the added task. It prefers the holder's playbook and falls back
     * to the view model's live data.
     */
    override fun onTaskAdded(task: PlaybookTask, holder: PlaybookHolder?) {
        // The let block returns from onTaskAdded itself when the view model or its playbook is
        // null, so the following lines always have a playbook.
        val playbook = holder?.playbook ?: dialog.viewModel.let {
            if (it == null) return
            it.playbookLiveData?.value?.playbook ?: return
        }
        // Stops when isPlaybookFavorite, read through BoolHelper.isSet, reports the playbook as a
        // favorite.
        if (BoolHelper.isSet(dialog.viewModel?.isPlaybookFavorite(playbook))) return
        // Only status 0 is accepted; for example, a task with status 2 shows a toast and leaves
        // the state unchanged.
        if (task.info.status == 0) {
            dialog.viewModel?.updateCurrentState(task.taskId, playbook)
        } else {
            ToastUtils.showToast(R.string.wa_)
        }
    }

    /**
     * Same flow as onTaskAdded for a whole group, except that a null playbook ends it silently
     * after the id is computed.
     */
    override fun onTaskGroupAdded(holder: PlaybookHolder?, group: PlaybookTaskGroup) {
        val playbook = holder?.playbook ?: dialog.viewModel?.playbookLiveData?.value?.playbook
        // Without tasks the group's own id is used, otherwise the first task's id
        val taskId: Long
        val firstTask: PlaybookTask?
        if (group.tasks.isEmpty()) {
            taskId = group.id
            firstTask = null
        } else {
            // Index 0 exists because the list was just checked to be non-empty; the result is cast
            // to PlaybookTask.
            firstTask = ListProtector.get(group.tasks, 0) as PlaybookTask
            taskId = firstTask.taskId
        }
        if (playbook != null) {
            if (BoolHelper.isSet(dialog.viewModel?.isPlaybookFavorite(playbook))) return
            // Empty groups skip the status check entirely.
            if (firstTask != null && firstTask.info.status != 0) {
                ToastUtils.showToast(R.string.wa_)
                return
            }
            dialog.viewModel?.updateCurrentState(taskId, playbook)
        }
    }

    /**
     * Tracks the click, records rule usage for the room owner with a value that depends on status,
     * then opens the task detail unless the status carries flag 2.
     */
    override fun onTaskClick(task: PlaybookTask, holder: PlaybookHolder?) {
        Logger20.log(12, LogTag.build(0, dialog.logTag()), "clickTask playbookTask:${task.name}", null, null)
        val d = dialog
        val lazyVM = d.lazyHeader.value
        val fromPage = d.detailConfig?.fromPage ?: "normal"

        // Resolves the holder lazily: the one passed in first, otherwise the header view model's
        // current live-data value.
        fun getHolder(): PlaybookHolder? {
            if (holder != null) return holder
            val vm = lazyVM.viewModel ?: return null
            return vm.playbookLiveData?.value
        }

        getHolder()?.let { h ->
            val vm = lazyVM.viewModel ?: return@let
            // With this check on, each taskId is tracked once, with clickedIds as the set of ids
            // already seen; otherwise every click is tracked as step_click. Task positions are
            // one-based (taskIndexOf + 1).
            if (PlaybookNonMultiGuestChecker.isPlaybookNonMultiGuestEnabled()) {
                if (!lazyVM.clickedIds.contains(task.taskId)) {
                    lazyVM.clickedIds.add(task.taskId)
                    PlaybookTracker.trackTask(
                        lazyVM.channel,
                        "click",
                        task.name,
                        BasePlaybookViewModel.taskIndexOf(task, h) + 1,
                        h.playbook.playbookId,
                        vm.isActivePlaybook(h.playbook),
                        fromPage,
                        h.playbook,
                        task.rule,
                        false
                    )
                }
            } else {
                PlaybookTracker.track(
                    lazyVM.channel,
                    "step_click",
                    h.playbook,
                    vm.isCurrentPlaybookActive(),
                    task.name,
                    BasePlaybookViewModel.taskIndexOf(task, h) + 1,
                    0L,
                    64
                )
            }
        }

        // isAnchor is true only when the global channel holds a room and the current user is its
        // owner; for any other user, no usage event is sent.
        val anchor = DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
        val isAnchor = anchor != null && UserService.getInstance().user().getCurrentUserId() == anchor.getOwnerUserId()
        val ugcSceneState = PlaybookTracker.ugcSceneState
        // ugcScene stays empty unless the tracker's scene state is enabled.
        val ugcScene = if (ugcSceneState.enabled) ugcSceneState.scene else ""
        val status = task.info.status
        // Status 0 tracks 0. Any status with flag 2 tracks -3, shows a toast and stops before the
        // detail opens. Other statuses track -5 and continue.
        when {
            status == 0 -> {
                if (isAnchor) {
                    PlaybookEventTracker.track(task.rule, dialog.detailConfig?.playbookId ?: 0L, 0L, "use", ugcScene)
                }
            }
            TaskStatus.hasFlag(status, 2) -> {
                if (isAnchor) {
                    PlaybookEventTracker.track(task.rule, dialog.detailConfig?.playbookId ?: 0L, -3L, "use", ugcScene)
                }
                ToastUtils.showToast(R.string.waa)
                return
            }
            else -> {
                if (isAnchor) {
                    PlaybookEventTracker.track(task.rule, dialog.detailConfig?.playbookId ?: 0L, -5L, "use", ugcScene)
                }
            }
        }

        // The task detail needs the dialog's data channel; without one, the method ends after
        // tracking. The holder's playbook is passed as is, so it may be null.
        val ch = dialog.dataChannel ?: return
        AnchorServiceLocator.get(ch)?.showTaskDetail(
            holder?.playbook,
            dialog.detailConfig,
            task,
            TaskDetailCallback(dialog)
        )
    }

    /**
     * Starts a playbook. It checks the content status, asks before replacing a different active
     * playbook, and otherwise shows it through PlaybookAnchorViewModel.showPlaybook.
     */
    override fun onStartClick(holder: PlaybookHolder?, callback: AwS530S0100000_3?) {
        Logger20.log(12, LogTag.build(0, dialog.logTag()), "clickStart", null, null)
        // The holder's playbook wins; otherwise the view model's live-data playbook is used, and
        // the method returns when that is missing.
        val playbook: Playbook = when {
            holder != null && holder.playbook != null -> holder.playbook!!
            else -> {
                val vm = dialog.viewModel
                if (vm == null) return
                val current = vm.playbookLiveData?.value ?: return
                current.playbook
            }
        }

        val content = playbook.content
        // Content can start with status 3 or 0, or with any status while DebugFlags8.enabled is
        // set; null content fails unless the flag is on.
        val canStart = (content?.contentStatus == 3 || content?.contentStatus == 0) || DebugFlags8.enabled
        if (!canStart) {
            ToastUtils.showToast(R.string.w_q)
            return
        }

        // Another playbook is active: ask before replacing it
        val activePlaybook = dialog.viewModel?.activePlaybookLiveData?.value?.playbook
        // Only a different id counts as a replacement; if the same playbook is already active, the
        // method falls through to showPlaybook.
        if (activePlaybook != null && activePlaybook.playbookId != playbook.playbookId) {
            val state = dialog.dialogState.value as PlaybookDialogState
            val d = dialog
            val detailConfig = d.detailConfig
            val switchAction = SwitchPlaybookAction(d, playbook, callback)
            // Re-reads the active playbook from the dialog state's view model; if it is null
            // there, the switch runs without a prompt.
            val stateVm = state.viewModel ?: return
            val current = stateVm.activePlaybookLiveData.value
            if (current != null) {
                val currentPlaybook = current.playbook
                // A null or different playbook in the current holder triggers the replace prompt.
                // The confirm listener gets switchAction, so the switch happens only after
                // confirmation.
                if (currentPlaybook == null || currentPlaybook.playbookId != playbook.playbookId) {
                    Logger20.log(
                        12, LogTag.build(0, "PlaybookOpenDetailHelper"),
                        "clickPlaybook show replace oldPlaybookId:${current.playbook?.playbookId} newPlaybookId:${playbook.playbookId}",
                        null, null
                    )
                    val builder = LiveDialogBuilder(state.context)
                    builder.setTitle(R.string.wa2)
                    builder.setMessage(R.string.wa1)
                    builder.cancelable = false
                    builder.setPositiveButton(R.string.wa0, ReplaceConfirmListener(state, playbook, detailConfig, switchAction))
                    builder.setNegativeButton(R.string.w_v, ReplaceCancelListener(state, playbook))
                    DialogUtils.show(builder.create())
                    val channel = state.dataChannel
                    if (channel != null) {
                        onReplacePlaybookShow(channel, playbook)
                    }
                    return
                }
            }
            // Reached when the state's active holder is null; the switch happens without asking.
            switchAction.invoke()
            return
        }

        val d = dialog
        val vm = d.viewModel ?: return
        val showAction = ShowPlaybookAction(d, playbook, callback)
        val playbookId: Long = playbook.playbookId
        // Missing content ids default to 0.
        val contentId: Long = playbook.content?.playbookContentId ?: 0L
        val originalContentId: Long = playbook.content?.originalPlaybookContentId ?: 0L
        val activeSource = PlaybookTracker.activeSourceInfo().source
        val activeReason = SessionIdProvider.get()
        // Falls back to "fun_kit" when detailConfig gives no enter source.
        val enterSource = dialog.detailConfig?.enterSource ?: "fun_kit"
        val ugcScene = PlaybookTracker.currentUgcScene()
        ServiceProvider.get(ILoggerService::class.java).prepareEditorLog()
        val resolver = PanelNameResolver.INSTANCE
        val bizChannel = BizChannel.PLAYBOOK
        // The editor entrance and entrance names come from the same resolver for the PLAYBOOK
        // channel and differ only by page type.
        val editorEntrance = resolver.resolve(PageType4.PAGE, bizChannel)
        ServiceProvider.get(ILoggerService::class.java).prepareEditorLog()
        // showAction receives the outcome; the positional arguments must follow the order that
        // showPlaybook defines.
        PlaybookAnchorViewModel.showPlaybook(
            vm, showAction, null, playbookId, contentId, originalContentId, null, null,
            activeSource, activeReason, true, enterSource, ugcScene, editorEntrance,
            resolver.resolve(PageType4.ENTRANCE, bizChannel), false, false, 49248
        )
    }
}
