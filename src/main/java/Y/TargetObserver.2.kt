/*
 * Static handlers turn observed values into view updates for several screens: an undo button, an
 * inbox top banner, inbox load-completion timing, a user card container, video replay, a caption
 * editor and its translation panel, a play button, follow state in a user list, a group filter row
 * and a notification chunk view model. Each handler receives the TargetObserver and the raw
 * emitted value. It casts the shared target field to the screen type it drives and casts the value
 * to the type it expects, so a mismatch on either cast throws ClassCastException. The handlers
 * keep no state of their own beyond what they write back into those targets and a few global
 * holders.
 */
package Y

import X.ActionBannerItem
import X.ActionConfig
import X.AnimatorDisableSetting
import X.BannerDisplayMode
import X.BannerItem
import X.CaptionTrackViewHolder
import X.ChunkCommand
import X.ChunkLoadState
import X.ChunkPendingState
import X.ControlOverlayComponent
import X.DensityUtils8
import X.DismissConfig
import X.DismissHandler
import X.DisposableBag
import X.DrawableComposer
import X.EditUndoComponent
import X.EmptyMarkerSingleton
import X.ExpandMode
import X.FollowBannerItem
import X.FollowConfig
import X.FragmentUtils2
import X.GradientDrawableBuilder
import X.IMServiceProvider
import X.IconDrawableBuilder
import X.IdleState
import X.IoScheduler2
import X.ItemAnimatorDelaySetting
import X.LoadEvent
import X.LoadFailed
import X.Loaded
import X.LoadingState
import X.LogConfig
import X.Logger3
import X.MainScheduler
import X.MessageBannerItem
import X.MessageConfig
import X.NoWhenBranchException
import X.NoticeBannerState
import X.NoticeStoryBridge
import X.NotificationChunkComponent
import X.ReplayOverlayHolder
import X.StoryMetrics
import X.StringBuilderUtils
import X.TaskExecutor9
import X.UndoButtonState
import X.ViewUtils5
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.TopNoticeInboxBannerAssem
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.inbox.v2.container.UserCardVisibleWidgetContainer
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment
import com.ss.android.ugc.aweme.newcreatoredit.translation.TranslationLanguagePanelFragment
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.MultiNotice
import com.ss.android.ugc.aweme.notification.UserListActivity
import com.ss.android.ugc.aweme.notification.adapter.GroupFilterViewHolder
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.tiktok.lite.R

// Observer callbacks that refresh inbox, caption, translation and notification views
// when their data changes.
class TargetObserver : Observer<Any?> {
    /**
     * The single object every handler acts on; it must hold the exact type a handler casts to
     * before that handler receives a value.
     */
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged21(observer: TargetObserver, p0: Any?) {
            // The emitted UndoButtonState drives visibility every time, while the icon and enabled
            // flag are rebuilt only when the button is visible.
            val component = observer.target as EditUndoComponent
            val state = p0 as UndoButtonState
            // Passes 0 when visible and 4 otherwise, the values of View.VISIBLE and
            // View.INVISIBLE, so a hidden button keeps its layout space.
            ViewUtils5.setIconVisibility(component.undoButton, if (state.visible) 0 else 4)
            if (state.visible) {
                val view = component.undoButton
                val context = view.context
                val enabled = state.enabled
                // The icon is a 16dp square tinted by one of two theme attributes chosen by the
                // enabled flag, so a disabled undo looks different without a separate drawable.
                val size = DensityUtils8.dp2px(16.0f, context).toInt()
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_arrow_turn_left
                iconBuilder.tintColorAttr = if (enabled) R.attr.e5 else R.attr.e8
                iconBuilder.width = size
                iconBuilder.height = size
                iconBuilder.autoMirrored = false
                val drawable = iconBuilder.build(context)
                // The rounded background is sized 44dp by 40dp with a 12dp corner radius, and the
                // icon is overlaid on it so both are set as one image drawable.
                val backgroundBuilder = GradientDrawableBuilder()
                backgroundBuilder.colorRes = 2131099742
                backgroundBuilder.cornerRadius = DensityUtils8.dp2px(12.0f, context)
                backgroundBuilder.width = DensityUtils8.dp2px(44.0f, context).toInt()
                backgroundBuilder.height = DensityUtils8.dp2px(40.0f, context).toInt()
                view.setImageDrawable(DrawableComposer.overlay(drawable, backgroundBuilder.build(context)))
                component.undoButton.isEnabled = state.enabled
            }
        }

        @JvmStatic
        fun onChanged22(observer: TargetObserver, p0: Any?) {
            // A DismissConfig in the emitted state hides the banner; any other config shows it at
            // the top with an item built from the view model's current banner.
            val bannerState = p0 as NoticeBannerState
            var bannerItem: BannerItem? = null
            if (bannerState.config is DismissConfig) {
                (observer.target as TopNoticeInboxBannerAssem).bannerDisplay.value = Pair(BannerDisplayMode.DISMISS, null)
            } else {
                val assem = observer.target as TopNoticeInboxBannerAssem
                val bannerDisplay = assem.bannerDisplay
                // The item type comes from the current banner held by the view model, not from the
                // emitted state; a null current banner or a config that is not Follow, Message or
                // Action leaves the item null, so TOP_SHOW is posted with no item.
                val currentBanner = assem.topNoticeViewModel.currentBanner.value as NoticeBannerState?
                if (currentBanner != null) {
                    val config = currentBanner.config
                    if (config is FollowConfig) {
                        bannerItem = FollowBannerItem(currentBanner)
                    } else if (config is MessageConfig) {
                        bannerItem = MessageBannerItem(currentBanner)
                    } else if (config is ActionConfig) {
                        bannerItem = ActionBannerItem(currentBanner)
                    }
                }
                bannerDisplay.value = Pair(BannerDisplayMode.TOP_SHOW, bannerItem)
            }
            // Runs after the display update and apart from it: when the emitted state equals
            // FilteredMessageRequestOptIn, a DismissHandler runs on the fragment that hosts the
            // assem, and the step is skipped if no fragment is found.
            if (bannerState == NoticeBannerState.FilteredMessageRequestOptIn) {
                FragmentUtils2.findFragment(observer.target as TopNoticeInboxBannerAssem)?.let {
                    DismissHandler(it).handle()
                }
            }
        }

        @JvmStatic
        fun onChanged23(observer: TargetObserver, p0: Any?) {
            // Only a true emission does anything; false is ignored.
            if (p0 as Boolean) {
                val logLevel = LogConfig.level
                Logger3.info("InboxFragmentV2", "all widget load end!")
                val builder = StringBuilderUtils.obtain().append("onAllReady: ")
                // The pending stats are read once for the log line and again for reporting, and
                // either read may be null.
                val loggedStats = NoticeStoryBridge.pendingStats
                StringBuilderUtils.release(builder.append(loggedStats?.startTime))
                val stats = NoticeStoryBridge.pendingStats
                if (stats != null) {
                    // uptimeMillis is written into the shared stats object and also into the copy
                    // that is submitted, so both carry the same all-ready time.
                    val allReadyTime = SystemClock.uptimeMillis()
                    stats.allReadyTime = allReadyTime
                    // Reports a copy of the pending stats with the all-ready time filled in
                    val readyStats = StoryMetrics(
                        stats.startTime,
                        stats.checkpoint1,
                        stats.entrySource,
                        stats.checkpoint2,
                        stats.checkpoint3,
                        stats.checkpoint4,
                        stats.checkpoint5,
                        stats.checkpoint6,
                        stats.checkpoint7,
                        stats.checkpoint8,
                        stats.checkpoint9,
                        allReadyTime
                    )
                    TaskExecutor9.submit(StoryCallback(readyStats, 13))
                }
                // Clearing the shared stats means a later true emission finds null and reports
                // nothing again.
                NoticeStoryBridge.pendingStats = null
                // When the global setting disables the animator, the list is left without one and
                // only a log line is written.
                if (AnimatorDisableSetting.disabled.value as Boolean) {
                    Logger3.info("InboxFragmentV2", "always disable item animator")
                } else {
                    val fragment = observer.target as InboxFragmentV2
                    // Both guards are needed: the flag stops a second post while one is pending,
                    // and the null check skips lists that already have an animator.
                    if (!fragment.itemAnimatorScheduled && fragment.getInboxList().itemAnimator == null) {
                        val delayed = (ItemAnimatorDelaySetting.delay.value as Number).toLong()

                        Logger3.info(
                            "InboxFragmentV2",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("start add item animator delay ").append(delayed))
                        )
                        // The flag is set before posting so a true emission arriving during the
                        // delay cannot schedule a second task.
                        fragment.itemAnimatorScheduled = true
                        HandlerHook.viewPostDelay(fragment.getInboxList(), DelayedRunnable(fragment.itemAnimatorTask as Any, 79), delayed)
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged24(observer: TargetObserver, p0: Any?) {
            // The emitted value must be a Pair; it is passed on unchanged.
            val pair = p0 as Pair<*, *>
            (observer.target as UserCardVisibleWidgetContainer).onCardVisibilityChanged(pair)
        }

        /**
         * The emitted value is ignored; any emission triggers a replay.
         */
        @JvmStatic
        fun onChanged25(observer: TargetObserver, p0: Any?) {
            (observer.target as ReplayOverlayHolder).replayVideo()
        }

        /**
         * A null emission is stored as null rather than false, and the flag is stored before
         * updateSaveButton runs, so any read of canEdit there sees the new value.
         */
        @JvmStatic
        fun onChanged26(observer: TargetObserver, p0: Any?) {
            (observer.target as NewCreatorCaptionEditFragment).canEdit = p0 as Boolean?
            (observer.target as NewCreatorCaptionEditFragment).updateSaveButton()
        }

        @JvmStatic
        fun onChanged27(observer: TargetObserver, p0: Any?) {
            // True enters translation mode and false leaves it; nothing happens unless the
            // fragment is resumed.
            val isTransMode = p0 as Boolean
            val fragment = observer.target as NewCreatorCaptionEditFragment
            if (fragment.isResumed()) {
                // Both containers take 8 (View.GONE) in translation mode and 0 (View.VISIBLE)
                // otherwise; for example true hides the top and the content containers together.
                fragment.topContainer?.let { ViewUtils5.setFrameLayoutVisibility(if (isTransMode) 8 else 0, it) }
                fragment.contentContainer?.let { ViewUtils5.setViewGroupVisibility(if (!isTransMode) 0 else 8, it) }
                if (isTransMode) {
                    fragment.viewModel?.apply {
                        val isOrigin = fragment.isOriginalMode()
                        // Collects the text of each translated subtitle entry from the caption
                        // item for the current mode; a missing item or entry list stores null.
                        val subtitleList = getCaptionItem(isOrigin)?.transSubtitleItem
                            ?.map { it.text }
                        // The collected texts go to the original-side field in original mode and
                        // to the translated-side field otherwise, so each mode keeps its own copy.
                        if (isOrigin) {
                            oriSubtitleText = subtitleList
                        } else {
                            transSubtitleText = subtitleList
                        }
                    }
                    fragment.view?.let { HandlerHook.viewPost(it, ViewPostRunnable(fragment, 42)) }
                } else {
                    // The subtitle index is found from the player's current position and is used
                    // to reach the row being edited.
                    val index = fragment.findSubtitleIndex(fragment.getPlayer().getCurrentPosition())
                    val adapter = fragment.captionAdapter
                    if (adapter != null) {
                        // Input is deactivated only when the adapter is not locked; the focused
                        // EditText is then cleared only if that row's view holder is currently
                        // bound.
                        if (!adapter.inputLocked) {
                            adapter.setInputActive(false)
                        }
                        adapter.recyclerView?.findViewHolderForAdapterPosition(index)
                            ?.let { viewHolder ->
                                (viewHolder as CaptionTrackViewHolder).editText.clearFocus()
                            }
                    }
                    fragment.captionAdapter?.clearSelection()
                    // Falls back to the index found from the player position when the adapter is
                    // absent or reports no selected position; the true argument is passed to
                    // scrollToSubtitle as its second parameter.
                    fragment.scrollToSubtitle(
                        fragment.captionAdapter?.selectedPosition ?: index,
                        true
                    )
                }
                // Runs on entry and on exit: outside original mode the whole caption list is
                // rebound.
                if (!fragment.isOriginalMode()) {
                    fragment.captionAdapter?.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun onChanged28(observer: TargetObserver, p0: Any?) {
            val ev = p0 as LoadEvent
            val fragment = observer.target as NewCreatorCaptionEditFragment
            // The current item is replaced on every event, including Idle and Loading, so it may
            // become null before the list is hidden.
            fragment.currentItem = ev.data as NewCreatorCaptionEditItem?
            when (ev) {
                // Idle hides the list and the bottom bar but leaves the mask as it was.
                IdleState.INSTANCE -> {
                    fragment.recyclerView?.let { ViewUtils5.setRecyclerViewVisibility(it, 8) }
                    fragment.bottomBar?.let { ViewUtils5.setStatusViewVisibility(it, 8) }
                }

                // Loading hides the mask and the list, shows the bottom bar with its loading
                // animation, and rebinds the adapter.
                LoadingState.INSTANCE -> {
                    fragment.maskView?.let { ViewUtils5.setViewVisibility(8, it) }
                    fragment.recyclerView?.let { ViewUtils5.setRecyclerViewVisibility(it, 8) }
                    fragment.bottomBar?.let { ViewUtils5.setStatusViewVisibility(it, 0) }
                    fragment.bottomBar?.startLoading()
                    fragment.captionAdapter?.notifyDataSetChanged()
                }

                is LoadFailed -> {
                    // The cancel-dialog flag is null when there is no view model or sync state,
                    // and it is passed through as is.
                    val statusController = fragment.getStatusController()
                    val isCancelDialog = fragment.viewModel?.syncState?.isCancelDialog
                    statusController.showError(true, isCancelDialog)
                    fragment.bottomBar?.also {
                        // The bottom bar's status is replaced with the shared empty marker before
                        // it is hidden, and the same happens in the Loaded branch.
                        it.status = EmptyMarkerSingleton.INSTANCE
                        ViewUtils5.setStatusViewVisibility(it, 8)
                    }
                    // On failure the mask is shown while the list and the content container are
                    // hidden.
                    fragment.maskView?.let { ViewUtils5.setViewVisibility(0, it) }
                    fragment.recyclerView?.let { ViewUtils5.setRecyclerViewVisibility(it, 8) }
                    fragment.contentContainer?.let { ViewUtils5.setViewGroupVisibility(8, it) }
                }

                is Loaded -> {
                    // On success the mask and the bottom bar are hidden and the list is shown
                    // before showCaptionList runs.
                    fragment.maskView?.let { ViewUtils5.setViewVisibility(8, it) }
                    fragment.bottomBar?.also {
                        it.status = EmptyMarkerSingleton.INSTANCE
                        ViewUtils5.setStatusViewVisibility(it, 8)
                    }
                    fragment.recyclerView?.let { ViewUtils5.setRecyclerViewVisibility(it, 0) }
                    fragment.showCaptionList()
                }

                else -> throw NoWhenBranchException()
            }
        }

        @JvmStatic
        fun onChanged29(observer: TargetObserver, p0: Any?) {
            val ev = p0 as LoadEvent
            val panel = observer.target as TranslationLanguagePanelFragment

            when (ev) {
                is LoadFailed -> {
                    // On failure the status view is reset and hidden, and the language list is
                    // left as it was.
                    panel.statusView?.also {
                        it.status = EmptyMarkerSingleton.INSTANCE
                        ViewUtils5.setStatusViewVisibility(it, 8)
                    }
                }

                is Loaded -> {
                    panel.statusView?.also {
                        it.status = EmptyMarkerSingleton.INSTANCE
                        ViewUtils5.setStatusViewVisibility(it, 8)
                    }
                    panel.languageAdapter?.also {
                        // The loaded data replaces the adapter's language list and the whole list
                        // is rebound; if there is no adapter the data is dropped, and the list
                        // view is still shown.
                        it.languages = ev.data as List<Nothing>
                        it.notifyDataSetChanged()
                    }
                    panel.languageList?.let { ViewUtils5.setRecyclerViewVisibility(it, 0) }
                }

                LoadingState.INSTANCE -> {
                    // Loading shows the status view and starts its animation without touching the
                    // language list.
                    panel.statusView?.let { ViewUtils5.setStatusViewVisibility(it, 0) }
                    panel.statusView?.startLoading()
                }

                IdleState.INSTANCE -> {
                    // Idle hands the reset to the panel itself.
                    panel.resetPanel()
                }

                else -> throw NoWhenBranchException()
            }
        }

        /**
         * A true emission shows the pause icon and false shows the play icon; nothing happens when
         * there is no play button.
         */
        @JvmStatic
        fun onChanged3(observer: TargetObserver, p0: Any?) {
            (observer.target as ControlOverlayComponent).playButton?.setIconRes(if (p0 as Boolean) R.raw.icon_pause_fill else R.raw.icon_play_fill)
        }

        @JvmStatic
        fun onChanged30(observer: TargetObserver, p0: Any?) {
            val status = p0 as FollowStatus
            val adapter = (observer.target as UserListActivity).getUserListAdapter()
            val data = adapter.getData()
            if (data != null) {
                // The first row whose user uid equals the status user id is updated; rows with a
                // null info or user never match.
                val pos = data.indexOfFirst { info -> info?.user?.uid == status.userId }
                // pos is -1 when no row matches, so no row changes; the IM say-hi service is still
                // notified whenever the adapter has data.
                if (pos >= 0) {
                    ListProtector.get(data, pos).user?.setFollowStatus(status.followStatus)
                    adapter.notifyItemChanged(pos)
                }
                IMServiceProvider.get(false).imSayHiService.onFollowStatusChanged(status)
            }
        }

        @JvmStatic
        fun onChanged31(observer: TargetObserver, p0: Any?) {
            // The count may be null and is passed on as is; nothing is bound while the holder has
            // no item.
            val count = p0 as Int?
            val item = (observer.target as GroupFilterViewHolder).getItem() as GroupFilterStruct?
            if (item != null) {
                val holder = observer.target as GroupFilterViewHolder
                val channelInfo = item.channelInfo
                // A null channel info binds the row as a group; otherwise the row is bound as a
                // channel.
                if (channelInfo == null) {
                    holder.bindGroup(item, count)
                    return
                }
                holder.bindChannel(channelInfo, count)
            }
        }

        @JvmStatic
        fun onChanged32(observer: TargetObserver, p0: Any?) {
            ((observer.target as NotificationChunkComponent).chunkViewModel.value as NotificationChunkVM).apply {
                val logLevel = LogConfig.level
                Logger3.info(
                    "NotificationChunkVM",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("receiveChunkCommand:").append(p0))
                )
                // REFRESH clears the loaded list, marks the view model as loading and starts a
                // fresh request; other commands matter only while the state is pending by
                // collapse.
                if (p0 == ChunkCommand.REFRESH) {
                    getNoticeList().clear()
                    loadState.value = ChunkLoadState.LOADING
                    Logger3.info(
                        "NotificationChunkVM",
                        formatLog("refresh start")
                    )
                    val api = NotificationApi.getApi()
                    // The request is built from the chunk's group type with fixed start arguments,
                    // and the shop argument is merged in when available.
                    val notice = MultiNotice(chunkParams.groupType, 0L, 0L, 20, 1)
                    notice.mayWithMergedTTShopArg(chunkParams.shopArg)
                    // Follows the RxJava pattern: the fetch runs on the IO scheduler, the response
                    // is mapped, and the result reaches the first consumer (onNext) or the error
                    // reaches the second (onError) on the main thread.
                    val disposable = api.fetchNoticeGroups(notice.toReqStr(), 0)
                        .subscribeOn(IoScheduler2.io())
                        .map(CallbackMapper(this, 5))
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(
                            DispatchingConsumer7(this, 43),
                            DispatchingConsumer7(this, 44)
                        )
                    (disposableBag.value as DisposableBag).add(disposable)
                } else if (pendingState == ChunkPendingState.PENDING_BY_COLLAPSE) {
                    // COLLAPSE maps to ExpandMode.COLLAPSE, and any other non-refresh command maps
                    // to ExpandMode.EXPAND.
                    updateExpandMode(if (p0 == ChunkCommand.COLLAPSE) ExpandMode.COLLAPSE else ExpandMode.EXPAND)
                }
            }
        }
    }
}
