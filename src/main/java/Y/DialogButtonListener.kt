package Y

import X.ActionHolder
import X.ActivityUtils
import X.AnalyticsManager
import X.AnchorShowEndCallback
import X.ApiCallTracker
import X.ApiServiceFactory
import X.AutoDownloadPermissionCallback
import X.ButtonAction
import X.CacheClearListener
import X.CastDataChannelUtils
import X.CastReporter
import X.CollectionSizes
import X.ConfirmEventReporter
import X.CoroutineDispatchers
import X.CoroutineJob
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.CoverViewState
import X.DebugFlags
import X.DeviceInfo
import X.DeviceOsVersion
import X.DialogCallback
import X.DraftCacheManager
import X.ElementHolder
import X.EmptyCollection
import X.EventFactory
import X.FavoriteGiftItem
import X.FloatTipHelper
import X.FragmentIdRequestBlock
import X.FragmentUtils
import X.GiftItemType
import X.GiftPopupReporter
import X.GiftSendPanel
import X.GuestExitTask
import X.GuestShowdownContentHolder
import X.GuestShowdownServiceProvider
import X.GuestViewModelTask
import X.GuideButton
import X.HighlightClipStore
import X.InLiveInterruptGuide
import X.InterruptState
import X.IoDispatcher
import X.LinkSessionInfo
import X.ListExtensions
import X.ListUtils
import X.LiveLogger
import X.LiveShowGuestDialog
import X.LiveShowReporter
import X.LiveStage
import X.LiveStateManager
import X.LiveUtilsKt
import X.ModeratorSessionProvider
import X.ModeratorShowEndCallback
import X.NoticeBoardDialog
import X.NoticeBoardPresenter
import X.NoticeBoardReporter
import X.NoticeboardMaskPanel
import X.NoticeboardMaskView
import X.NoticeboardTemplateManager
import X.PermissionRequester
import X.PointsGiftHolder
import X.PushStreamPresenter
import X.SchedulerTransformer
import X.ServiceLocator
import X.SettingsState
import X.ShowDurationProvider
import X.SkipIntervalDialog
import X.TemplateAction
import X.TemplateApplyCallback
import X.TimingRegistry
import X.TipCategory
import X.TipMessageType
import X.TopGuestReporter
import X.ValueBox
import X.ViewUtils
import X.ViewerWishesReporter
import X.ViewerWishesState
import X.WallpaperReporter

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.score.CountDownForAllV2ScoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.IGuestShowdownApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowOpenMicDialogShowingData
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget
import com.bytedance.android.live.liveinteract.multilive.model.GuestShowdownFinishToPunishmentParams
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.broadcast.LiveBroadcastEndFragment
import com.bytedance.android.livesdk.dataChannel.LivePhoneAsCameraRetryClickEvent
import com.bytedance.android.livesdk.game.broadcast.fragment.DualDeviceRtcSourceFragment
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceSourceFragmentV2
import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneAsCameraFragment
import com.bytedance.android.livesdk.game.broadcast.interruption.PreviewMultiDeviceInterruptGuide
import com.bytedance.android.livesdk.game.broadcast.widget.PhoneAsCameraErrorWidget
import com.bytedance.android.livesdk.game.chatroom.ui.GamePreparationFragment
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteViewModel
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.SaveFavoriteGiftEvent
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesRequestEndChannel
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdk.settings.customtab.KevaDebugFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment

import android.os.Build
import android.text.TextUtils

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope

import java.util.ArrayList
import java.util.LinkedList

import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS260S0000000_26
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26

/** Handles a dialog button click; [index] selects the action applied to [target]. */
open class DialogButtonListener(@JvmField var target: Any?, @JvmField val index: Int) : DialogCallback {
    final override fun onClick(d: LiveDialog) {
        when (index) {
            0 -> dismissAndRunCallback(this, d)
            1 -> deleteNoticeboardTemplate(this, d)
            2 -> runCallbackAndDismiss(this, d)
            3 -> sendConfirmEvent(this, d)
            4 -> confirmGuestFinish(this, d)
            5 -> confirmLiveShowEnded(this, d)
            6 -> reportGiftSecondCancel(this, d)
            7 -> resetMaskView(this, d)
            8 -> closeAndRunCallback(this, d)
            9 -> dismissAndInvokeCallback(this, d)
            10 -> applyNoticeboardTemplate(this, d)
            11 -> invokeCallbackAndCloseDialog(this, d)
            12 -> confirmShowdownFinish(this, d)
            13 -> quitAnchorWallpaperCreation(this, d)
            14 -> stopLiveShowAnchorSession(this, d)
            15 -> stopLiveShowModerator(this, d)
            16 -> cancelDualDeviceExit(this, d)
            17 -> confirmDualDeviceExit(this, d)
            18 -> cancelGameDualDeviceExit(this, d)
            19 -> confirmGameDualDeviceExit(this, d)
            20 -> cancelPhoneCameraDisconnect(this, d)
            21 -> confirmPhoneCameraDisconnect(this, d)
            22 -> openInterruptGuideLearnMore(this, d)
            23 -> dismissInterruptGuideNotNow(this, d)
            24 -> invokeCallbackAndDismissPrompt(this, d)
            25 -> cancelPhoneCameraAbnormal(this, d)
            26 -> retryPhoneCameraConnection(this, d)
            27 -> clearKevaDebugLists(this, d)
            28 -> cancelReplayAutoDownload(this, d)
            29 -> invokeCallbackAndDismissAlert(this, d)
            30 -> invokeCallbackAndDismissTip(this, d)
            31 -> invokeCallbackAndDismissNotice(this, d)
            32 -> clearSelectedTabItems(this, d)
            33 -> saveFavoriteGiftsAndDismiss(this, d)
            34 -> retryPushStreamFailure(this, d)
            35 -> endLiveAfterPushStreamFailure(this, d)
            36 -> closePushStreamFailurePopup(this, d)
            37 -> dismissAndInvokeCallbackLater(this, d)
            38 -> openFeedbackPage(this, d)
            39 -> cancelLiveReplayDelete(this, d)
            40 -> deleteReplayAutoDownload(this, d)
            41 -> requestStoragePermissionForDownload(this, d)
            42 -> runStoredRunnable(this, d)
            43 -> runStoredRunnableOnConfirm(this, d)
            44 -> runStoredRunnableOnCancel(this, d)
            45 -> runStoredRunnableOnRetry(this, d)
            46 -> confirmCountDownScoreDialog(this, d)
            47 -> invokeCallbackAndDismissWarning(this, d)
            48 -> checkStarCommentPayment(this, d)
            49 -> confirmAigcManageDialog(this, d)
            50 -> declineAigcInvitation(this, d)
            51 -> clearStoredItems(this, d)
            52 -> invokeCallbackAndDismissConfirm(this, d)
            53 -> confirmViewerWishesClose(this, d)
            54 -> reportCancelClick(this, d)
            55 -> quitAnchorWallpaperEdit(this, d)
            56 -> quitGuestWallpaperEdit(this, d)
            57 -> gotItPhoneCameraDenied(this, d)
            58 -> openInLiveInterruptGuide(this, d)
            59 -> dismissInLiveInterruptGuide(this, d)
            60 -> goLiveAfterInterruption(this, d)
            61 -> resumeAfterInterruptionNotNow(this, d)
            62 -> clearHighlightPreviewFragment(this, d)
            63 -> loadHighlightPreviewClip(this, d)
            64 -> confirmPointsGiftSend(this, d)
            65 -> dismissPointsGiftNotNow(this, d)
            66 -> skipLiveShowInterval(this, d)
            67 -> cancelSkipLiveShowInterval(this, d)
            68 -> acknowledgeBroadcastEnd(this, d)
            69 -> acknowledgeBroadcastEndFirst(this, d)
            70 -> acknowledgeBroadcastEndSecond(this, d)
            71 -> acknowledgeBroadcastEndThird(this, d)
            72 -> resetVideoEditorState(this, d)
            73 -> clearVideoEditorSelection(this, d)
            74 -> confirmGamePreparation(this, d)
            75 -> restartGamePreparationCountDown(this, d)
            76 -> resetMaskPanel(this, d)
            77 -> turnOnLiveShowOpenMic(this, d)
            78 -> cancelLiveShowOpenMic(this, d)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun dismissAndRunCallback(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as () -> Any?).invoke()
        }

        @JvmStatic
        fun deleteNoticeboardTemplate(listener: DialogButtonListener, dialog: LiveDialog) {
            val state = (listener.target as NoticeBoardDialog).state
            state.repository.delete(state.draft.noticeboardTemplateId)
            val action = TemplateAction.DELETE
            val templateId = (listener.target as NoticeBoardDialog).state.draft.noticeboardTemplateId
            val showSource = (listener.target as NoticeBoardDialog).state.showSource
            NoticeBoardReporter.reportTemplate(action, templateId, "personal",
                MultiCanvasUtils.mapSceneType(showSource), "in_spots")
            dialog.dismiss()
        }

        @JvmStatic
        fun runCallbackAndDismiss(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun sendConfirmEvent(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val enabled = DebugFlags.enabled
            AnalyticsManager.getInstance().flush()
            ConfirmEventReporter.report(listener.target as DataChannel, "confirm")
        }

        @JvmStatic
        fun confirmGuestFinish(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val guestDialog = listener.target as LiveShowGuestDialog
            val item = guestDialog.guestItem
            if (item != null) {
                val user = item.user
                if (user != null) {
                    val userId = user.userId
                    guestDialog.listener?.onGuestRemoved(userId)
                }
            }
            val guest = (listener.target as LiveShowGuestDialog).guestItem?.user?.userId ?: 0L
            val params = LiveShowReporter.getParams()
            params.put("guest_id", guest.toString())
            LiveShowReporter.track("livesdk_anchor_multiguest_liveshow_guest_finish_confirm", params)
        }

        @JvmStatic
        fun confirmLiveShowEnded(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val guestDialog = listener.target as LiveShowGuestDialog
            val item = guestDialog.guestItem
            if (item != null) {
                val user = item.user
                if (user != null) {
                    val userId = user.userId
                    guestDialog.listener?.onGuestRemoved(userId)
                }
            }
            LiveShowReporter.track("livesdk_guest_liveshow_finished_confirmed", LiveShowReporter.getEmptyParams())
        }

        @JvmStatic
        fun reportGiftSecondCancel(listener: DialogButtonListener, dialog: LiveDialog) {
            val gift = (listener.target as GiftSendPanel).currentGift
            val giftId = gift?.id?.toString() ?: "0"
            val panel = listener.target as GiftSendPanel
            GiftPopupReporter.reportClick(giftId,
                (panel.endValue - panel.startValue).toString(), "cancel", "second")
            dialog.dismiss()
        }

        @JvmStatic
        fun resetMaskView(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as NoticeboardMaskView).setWindow(null)
            dialog.dismiss()
        }

        @JvmStatic
        fun closeAndRunCallback(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as () -> Any?).invoke()
        }

        @JvmStatic
        fun dismissAndInvokeCallback(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as () -> Any?).invoke()
        }

        @JvmStatic
        fun applyNoticeboardTemplate(listener: DialogButtonListener, dialog: LiveDialog) {
            val template = ListExtensions.elementOrNull(NoticeboardTemplateManager.templates)
            if (template != null) {
                val callback = listener.target as () -> Any?
                NoticeboardTemplateManager.applyTemplate(template.noticeboardTemplateId, TemplateApplyCallback(callback))
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndCloseDialog(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmShowdownFinish(listener: DialogButtonListener, dialog: LiveDialog) {
            val service = GuestShowdownServiceProvider.getGuestShowdownService()
            TopGuestReporter.reportPageClick("party_ranking_page", "finish_confirm", service?.playId)
            val widget = listener.target as GuestShowdownAnchorWidget
            when (widget.viewModel?.status?.value) {
                1 -> widget.viewModel?.startShowdown(0)
                2 -> {
                    val model = widget.viewModel
                    if (model != null) {
                        LiveLogger.info("GuestShowdownAnchorViewModel", "requestFinishToPunishment")
                        val params = GuestShowdownFinishToPunishmentParams()
                        params.roomId = LinkSessionInfo.roomId()
                        params.channelId = LinkSessionInfo.channelId()
                        val holder = model.contentHolder
                        val content = holder.content
                        params.playId = if (content != null) content.playId else 0L
                        val disposable = ApiCallTracker.track(
                            ApiServiceFactory.getInstance().create(IGuestShowdownApi::class.java).finishToPunishment(params),
                            "GuestShowdownAnchorModel", "finishToPunishment")
                            .peek(TargetFunction(holder, 144))
                            .compose(SchedulerTransformer())
                            .compose(SchedulerTransformer())
                            .subscribe(TargetConsumer(model, 187), TargetConsumer(model, 188))
                        model.disposables().add(disposable)
                    }
                }
            }
            dialog.dismiss()
            widget.sheet?.close(1)
        }

        @JvmStatic
        fun quitAnchorWallpaperCreation(listener: DialogButtonListener, dialog: LiveDialog) {
            WallpaperReporter.logAiWallpaperGuidance("quit_wallpaper_creating", "click", "proceed")
            WallpaperReporter.logAiWallpaperEnd(null, "anchor_end_player")
            (listener.target as AigcWallpaperAnchorResultFragment).viewModel?.endWallpaperPlay(2)
            dialog.dismiss()
            LiveUtilsKt.removeFromParent((listener.target as AigcWallpaperAnchorResultFragment).container)
        }

        @JvmStatic
        fun stopLiveShowAnchorSession(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = listener.target as LiveShowAnchorWidget
            widget.viewModel?.endShow(AnchorShowEndCallback(widget))
        }

        @JvmStatic
        fun stopLiveShowModerator(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = listener.target as LiveShowModeratorWidget
            widget.viewModel?.endShow(ModeratorShowEndCallback(widget))
        }

        @JvmStatic
        fun cancelDualDeviceExit(listener: DialogButtonListener, dialog: LiveDialog) {
            CastReporter.reportExit((listener.target as DualDeviceRtcSourceFragment).dataChannelId(), "exit_cancel")
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmDualDeviceExit(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as DualDeviceRtcSourceFragment
            if (fragment.isInBackground) {
                CastReporter.reportExit(fragment.dataChannelId(), "exit_confirm")
            } else {
                CastReporter.reportCancel("cancel", "cancel")
            }
            (listener.target as DualDeviceRtcSourceFragment).activity?.finish()
        }

        @JvmStatic
        fun cancelGameDualDeviceExit(listener: DialogButtonListener, dialog: LiveDialog) {
            CastReporter.reportExit((listener.target as GameDualDeviceSourceFragmentV2).roomId, "exit_cancel")
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmGameDualDeviceExit(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as GameDualDeviceSourceFragmentV2
            if (fragment.isBackground) {
                CastReporter.reportExit(fragment.roomId, "exit_confirm")
            } else {
                CastReporter.reportCancel("cancel", "cancel")
            }
            (listener.target as GameDualDeviceSourceFragmentV2).activity?.finish()
        }

        @JvmStatic
        fun cancelPhoneCameraDisconnect(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val fragment = listener.target as GamePhoneAsCameraFragment
            CastReporter.reportDisconnect(fragment.roomId, "click", "disconnect", "cancel", CastDataChannelUtils
                .getChannel(fragment.dataChannel))
        }

        @JvmStatic
        fun confirmPhoneCameraDisconnect(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as GamePhoneAsCameraFragment
            CastReporter.reportDisconnect(fragment.roomId, "click", "disconnect", "disconnect", CastDataChannelUtils
                .getChannel(fragment.dataChannel))
            val current = listener.target as GamePhoneAsCameraFragment
            CastReporter.reportDisconnectDetail(current.roomId, "disconnect",
                CastDataChannelUtils.getChannel(current.dataChannel),
                (listener.target as GamePhoneAsCameraFragment).enterFrom, null)
            (listener.target as GamePhoneAsCameraFragment).activity?.finish()
        }

        @JvmStatic
        fun openInterruptGuideLearnMore(listener: DialogButtonListener, dialog: LiveDialog) {
            val guide = listener.target as PreviewMultiDeviceInterruptGuide
            val activity = guide.hostActivity
            if (activity != null) {
                val url = guide.url
                if (url != null) {
                    val pageUrl = UriProtector.parse(url).buildUpon()
                        .appendQueryParameter("device_brand", DeviceInfo.getBrand())
                        .appendQueryParameter("os_version", DeviceOsVersion.get().toString())
                        .appendQueryParameter("anchor_id", guide.anchorId.value as String)
                        .appendQueryParameter("room_id", guide.roomId().toString())
                        .appendQueryParameter("scene_type", "before_live")
                        .appendQueryParameter("enter_from", "golive_popup")
                        .build()
                        .toString()
                    guide.hybridView = ServiceLocator.get(IHybridContainerService::class.java)
                        .createSparkContext(activity, pageUrl, null)
                }
            }
            val current = listener.target as PreviewMultiDeviceInterruptGuide
            current.reporter?.report(current.roomId(), TipCategory.GO_LIVE_POPUP, GuideButton.LEARN_MORE,
                LiveStage.BEFORE_LIVE)
        }

        @JvmStatic
        fun dismissInterruptGuideNotNow(listener: DialogButtonListener, dialog: LiveDialog) {
            val guide = listener.target as PreviewMultiDeviceInterruptGuide
            guide.reporter?.report(guide.roomId(), TipCategory.GO_LIVE_POPUP, GuideButton.NOT_NOW, LiveStage.BEFORE_LIVE)
            (listener.target as PreviewMultiDeviceInterruptGuide).dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndDismissPrompt(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun cancelPhoneCameraAbnormal(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = listener.target as PhoneAsCameraErrorWidget
            widget.retrying = false
            CastReporter.reportDisconnect(widget.connectionType, "click", "abnormal", "cancel", CastDataChannelUtils
                .getChannel(widget.dataChannel))
            val context = (listener.target as PhoneAsCameraErrorWidget).context
            if (context != null) {
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun retryPhoneCameraConnection(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as PhoneAsCameraErrorWidget).dataChannel?.notifyEvent(LivePhoneAsCameraRetryClickEvent::class.java)
            dialog.dismiss()
            val widget = listener.target as PhoneAsCameraErrorWidget
            widget.retrying = false
            CastReporter.reportDisconnect(widget.connectionType, "click", "abnormal", "retry", CastDataChannelUtils
                .getChannel(widget.dataChannel))
        }

        @JvmStatic
        fun clearKevaDebugLists(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as KevaDebugFragment
            fragment.records.clear()
            fragment.filteredRecords.clear()
            val adapter = fragment.adapter
            if (adapter != null) {
                adapter.items = EmptyCollection.INSTANCE
                adapter.notifyDataSetChanged()
            }
            val adapter2 = fragment.adapter
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged()
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun cancelReplayAutoDownload(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as LiveReplayVideoPlayerDialogFragment
            val roomId = CastLongProtector.parseLong(fragment.roomId)
            if (!fragment.downloading) {
                fragment.downloading = true
                ServiceLocator.get(IBroadcastService::class.java).cancelLiveReplayAutoDownload(roomId)
                    .subscribeBy(LongTargetConsumer(roomId, fragment, 7), TargetConsumer(fragment, 118))
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndDismissAlert(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndDismissTip(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndDismissNotice(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun clearSelectedTabItems(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            ListUtils.clearSelected((listener.target as CoverViewState).tabItems)
        }

        @JvmStatic
        fun saveFavoriteGiftsAndDismiss(listener: DialogButtonListener, dialog: LiveDialog) {
            val vm = (listener.target as GiftFavoritePanelAssem).favoriteViewModel()
            val current = GiftFavoriteViewModel.copyGifts((vm.state as ViewerWishesState).favoriteList)
            val cleared = LinkedList<FavoriteGiftItem>()
            for (i in ((vm.state as ViewerWishesState).allItems.size - 1) downTo 0) {
                val itemType = ListProtector.get((vm.state as ViewerWishesState).allItems, i).itemType
                if (itemType == GiftItemType.FAVORITE_ITEM || itemType == GiftItemType.FAVORITE_DISABLED_ITEM) {
                    current.add(1, FavoriteGiftItem.create(ListProtector.get((vm.state as ViewerWishesState).allItems, i),
                        GiftItemType.OTHER_ITEM, false, 495))
                }
            }
            val filtered = ArrayList<FavoriteGiftItem>(CollectionSizes.sizeOrDefault(current, 10))
            val iterator = current.iterator()
            while (iterator.hasNext()) {
                filtered.add(FavoriteGiftItem.create(iterator.next() as FavoriteGiftItem, null, false, 383))
            }
            val updated = LinkedList(filtered)
            GiftFavoriteViewModel.padOrTrim(cleared)
            vm.setState(AwS385S0200000_26(cleared, updated, 61))
            val channel = (listener.target as GiftFavoritePanelAssem).favoriteViewModel().favoriteConfig().channel
            if (channel != null) {
                channel.sendEvent(SaveFavoriteGiftEvent::class.java, EmptyCollection.INSTANCE)
            }
            dialog.dismiss()
            val fragment = FragmentUtils.findFragment(listener.target as GiftFavoritePanelAssem)
            if (fragment is LiveDialogFragment) {
                val dialogFragment = fragment as DialogFragment?
                dialogFragment?.dismiss()
            }
        }

        @JvmStatic
        fun retryPushStreamFailure(listener: DialogButtonListener, dialog: LiveDialog) {
            val event = EventFactory.createEvent("livesdk_push_stream_several_fail_popup_click")
            event.put((listener.target as PushStreamPresenter).room.ownerUserId.toString(), "anchor_id")
            event.put((listener.target as PushStreamPresenter).room.idStr, "room_id")
            event.put("retry", "action_type")
            val error = (listener.target as PushStreamPresenter).errorData
            event.put(error?.errorType, "error_type")
            event.send()
            (listener.target as PushStreamPresenter).pusher.retry()
            (listener.target as PushStreamPresenter).retryPending = true
            dialog.dismiss()
        }

        @JvmStatic
        fun endLiveAfterPushStreamFailure(listener: DialogButtonListener, dialog: LiveDialog) {
            val event = EventFactory.createEvent("livesdk_push_stream_several_fail_popup_click")
            event.put((listener.target as PushStreamPresenter).room.ownerUserId.toString(), "anchor_id")
            event.put((listener.target as PushStreamPresenter).room.idStr, "room_id")
            event.put("end_live", "action_type")
            val error = (listener.target as PushStreamPresenter).errorData
            event.put(error?.errorType, "error_type")
            event.send()
            val presenter = listener.target as PushStreamPresenter
            val errorData = presenter.errorData
            if (errorData != null) {
                val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
                val code = errorData.code
                val subCode = errorData.subCode
                val message = errorData.message
                val ownerUserId = presenter.room.ownerUserId
                val roomId = presenter.room.id
                val creator = presenter.room.creator
                broadcastService.reportStreamEndForLiveCore(code, subCode, message, ownerUserId, roomId, false,
                    if (creator != null) creator.roomContinue else 0)
            }
            presenter.pusher.endLive(findCert("bpea-stop_live_net_work_error", 1476788483))
            dialog.dismiss()
        }

        @JvmStatic
        fun closePushStreamFailurePopup(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as PushStreamPresenter).reportPopup("popup", "click_close", null)
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAndInvokeCallbackLater(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as () -> Any?).invoke()
        }

        @JvmStatic
        fun openFeedbackPage(listener: DialogButtonListener, dialog: LiveDialog) {
            ((listener.target as ActionHolder).actionService.value as IActionHandlerService)
                .handle((listener.target as ActionHolder).context, "aweme://webview/?url=https%3A%2F%2Fwww.tiktok.com%2Ffalcon%2Ffe_tiktok_common%2Ffaq%2Ffeedback%2F%3Fhide_nav_bar%3D1%26feedback_id%3D13012%26error_code%3D4005192&hide_nav_bar=1&use_forest=1&trans_status_bar=0")
        }

        @JvmStatic
        fun cancelLiveReplayDelete(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as LiveReplayVideoPlayerDialogFragment).reportReplayClick("livesdk_live_replay_delete_popup_click", "cancel")
            dialog.dismiss()
        }

        @JvmStatic
        fun deleteReplayAutoDownload(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as LiveReplayVideoPlayerDialogFragment).reportReplayClick("livesdk_live_replay_delete_popup_click", "delete")
            if (!TextUtils.isEmpty((listener.target as LiveReplayVideoPlayerDialogFragment).roomId)) {
                SettingsState.flag = true
                val fragment = listener.target as LiveReplayVideoPlayerDialogFragment
                val roomId = CastLongProtector.parseLong(fragment.roomId)
                if (!fragment.downloading) {
                    fragment.downloading = true
                    ServiceLocator.get(IBroadcastService::class.java).deleteLiveReplayAutoDownload(roomId)
                        .subscribeBy(TargetConsumer(fragment, 121), TargetConsumer(fragment, 122))
                }
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun requestStoragePermissionForDownload(listener: DialogButtonListener, dialog: LiveDialog) {
            val fragment = listener.target as LiveReplayVideoPlayerDialogFragment
            val roomId = CastLongProtector.parseLong(fragment.roomId)
            if (Build.VERSION.SDK_INT >= 33) {
                fragment.scheduleAutoDownload(roomId)
            } else {
                val host = ViewUtils.findLiveContext(fragment.context)
                val cert = TokenCert.with("bpea-schedule_auto_download_in_video_player")
                PermissionRequester(host, cert).request(AutoDownloadPermissionCallback(fragment, roomId), false,
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun runStoredRunnable(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as Runnable).run()
        }

        @JvmStatic
        fun runStoredRunnableOnConfirm(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as Runnable).run()
        }

        @JvmStatic
        fun runStoredRunnableOnCancel(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as Runnable).run()
        }

        @JvmStatic
        fun runStoredRunnableOnRetry(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as Runnable).run()
        }

        @JvmStatic
        fun confirmCountDownScoreDialog(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as CountDownForAllV2ScoreDialog).listener?.onConfirm()
            dialog.dismiss()
            val scoreDialog = listener.target as CountDownForAllV2ScoreDialog
            scoreDialog.clickAction = ButtonAction.BOTTOM_BUTTON
            scoreDialog.close(1)
        }

        @JvmStatic
        fun invokeCallbackAndDismissWarning(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun checkStarCommentPayment(listener: DialogButtonListener, dialog: LiveDialog) {
            val balance = ServiceLocator.get(IWalletService::class.java).walletCenter().availableBalance()
            val paymentDialog = listener.target as StarCommentPaymentDialog
            val result = paymentDialog.paymentResult
            val required = (if (result != null) result.amount else 0L) - balance
            val amount = if (result != null) result.amount else 0L
            if (paymentDialog.checkBalance(required, amount)) {
                dialog.dismiss()
            } else {
                (listener.target as StarCommentPaymentDialog).requestPurchase(0, false)
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun confirmAigcManageDialog(listener: DialogButtonListener, dialog: LiveDialog) {
            WallpaperReporter.logAiWallpaperGuidance("anchor_end_game", "click", "proceed")
            dialog.dismiss()
            val manageDialog = listener.target as AigcWallpaperManageDialog
            val model = manageDialog.viewModel
            val endState: Int
            if (model != null) {
                val switchView = manageDialog.switchView
                val mode: Int
                if (switchView != null && switchView.isChecked) {
                    mode = 1
                    endState = 1
                } else {
                    mode = 2
                    endState = 0
                }
                model.endWallpaperPlay(mode)
            } else {
                endState = 0
            }
            WallpaperReporter.logAiWallpaperEnd(endState, "anchor_end")
            val switchView = (listener.target as AigcWallpaperManageDialog).switchView
            if (switchView != null && !switchView.isChecked) {
                val widget = (listener.target as AigcWallpaperManageDialog).anchorWidget
                if (widget != null) {
                    val bgViewModel = widget.sharedBgViewModel
                    if (bgViewModel != null) {
                        bgViewModel.setState(AwS260S0000000_26(1))
                    }
                }
            }
        }

        @JvmStatic
        fun declineAigcInvitation(listener: DialogButtonListener, dialog: LiveDialog) {
            val model = (listener.target as AigcWallpaperInvitedDialog).viewModel
            if (model != null) {
                model.downloadJob = CoroutineLauncher.launch(model.viewModelScope, CoroutineDispatchers.mainDispatcher,
                    null, GuestViewModelTask(model, 2, null), 2)
            }
            WallpaperReporter.logGuestAiWallpaperButtonClick("decline_invitation", "click", "proceed")
            dialog.dismiss()
            (listener.target as AigcWallpaperInvitedDialog).dismiss()
        }

        @JvmStatic
        fun clearStoredItems(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as CacheClearListener).clearAll()
            GuestShowdownContentHolder.logClear("clear")
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeCallbackAndDismissConfirm(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as () -> Any?).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmViewerWishesClose(listener: DialogButtonListener, dialog: LiveDialog) {
            val params = (listener.target as ViewerWishesSettingsPageV2).pageParams
            if (params != null) {
                val channel = params.channel
                if (channel != null) {
                    channel.sendEvent(ViewerWishesRequestEndChannel::class.java, AFwS205S0000000_26.`get$arr$`(313))
                }
            }
            dialog.dismiss()
            (listener.target as ViewerWishesSettingsPageV2).close(1)
        }

        @JvmStatic
        fun reportCancelClick(listener: DialogButtonListener, dialog: LiveDialog) {
            ViewerWishesReporter.reportSettingClick("click", (listener.target as ElementHolder).element as String?, "cancel")
            dialog.cancel()
        }

        @JvmStatic
        fun quitAnchorWallpaperEdit(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as AigcWallpaperAnchorEditFragment).viewModel?.endWallpaperPlay(2)
            WallpaperReporter.logAiWallpaperGuidance("quit_wallpaper_creating", "click", "proceed")
            WallpaperReporter.logAiWallpaperEnd(null, "anchor_end_player")
            dialog.dismiss()
            LiveUtilsKt.removeFromParent((listener.target as AigcWallpaperAnchorEditFragment).container)
        }

        @JvmStatic
        fun quitGuestWallpaperEdit(listener: DialogButtonListener, dialog: LiveDialog) {
            val model = (listener.target as AigcWallpaperGuestEditFragment).viewModel
            if (model != null) {
                model.stopJob = CoroutineLauncher.launch(model.viewModelScope, CoroutineDispatchers.mainDispatcher,
                    null, GuestExitTask(model, null), 2)
            }
            WallpaperReporter.logGuestAiWallpaperButtonClick("guest_quit_game", "click", "proceed")
            WallpaperReporter.logGuestAiWallpaperEnd("guest_skip")
            dialog.dismiss()
            LiveUtilsKt.removeFromParent((listener.target as AigcWallpaperGuestEditFragment).container)
        }

        @JvmStatic
        fun gotItPhoneCameraDenied(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = listener.target as PhoneAsCameraErrorWidget
            CastReporter.reportDisconnect(widget.connectionType, "click", "ls_deny", "got_it", CastDataChannelUtils
                .getChannel(widget.dataChannel))
            val context = (listener.target as PhoneAsCameraErrorWidget).context
            if (context != null) {
                val activity = ActivityUtils.getActivity(context)
                if (activity != null) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun openInLiveInterruptGuide(listener: DialogButtonListener, dialog: LiveDialog) {
            val guide = listener.target as InLiveInterruptGuide
            val activity = guide.fragment.activity
            if (activity != null) {
                val url = guide.url
                if (url != null) {
                    val pageUrl = UriProtector.parse(url).buildUpon()
                        .appendQueryParameter("device_brand", DeviceInfo.getBrand())
                        .appendQueryParameter("os_version", DeviceOsVersion.get().toString())
                        .appendQueryParameter("anchor_id", guide.anchorId())
                        .appendQueryParameter("room_id", guide.roomId().toString())
                        .appendQueryParameter("scene_type", "in_live")
                        .appendQueryParameter("enter_from", "live_popup")
                        .build()
                        .toString()
                    guide.hybridView = ServiceLocator.get(IHybridContainerService::class.java)
                        .createSparkContext(activity, pageUrl, null)
                }
            }
            val current = listener.target as InLiveInterruptGuide
            current.reporter?.report(current.roomId(), TipCategory.LIVE_POPUP, GuideButton.LEARN_MORE, LiveStage.IN_LIVE)
        }

        @JvmStatic
        fun dismissInLiveInterruptGuide(listener: DialogButtonListener, dialog: LiveDialog) {
            val guide = listener.target as InLiveInterruptGuide
            guide.reporter?.report(guide.roomId(), TipCategory.LIVE_POPUP, GuideButton.NOT_NOW, LiveStage.IN_LIVE)
            dialog.dismiss()
            if ((listener.target as InLiveInterruptGuide).dismissed) {
                return
            }
            LiveStateManager.postTask(AFwS261S0000000_26.`get$arr$`(198))
            (listener.target as InLiveInterruptGuide).liveController
                .endLive(findCert("bpea-multi_device_interrupt_guide_not_now", 1476788483))
        }

        @JvmStatic
        fun goLiveAfterInterruption(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as InLiveInterruptGuide).liveController.resume()
            if (GameFloatTipsOptimize.INSTANCE.isExperimentGroup()) {
                FloatTipHelper.show(InterruptState.INTERRUPTED, "error")
            } else {
                (listener.target as InLiveInterruptGuide).liveController
                    .showTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR.ordinal, null, "", null, false)
            }
            val event = EventFactory.createEvent("livesdk_live_unexcepted_interruption_golive_click")
            event.put((listener.target as InLiveInterruptGuide).anchorId(), "anchor_id")
            event.put("screen_share", "live_type")
            event.put((listener.target as InLiveInterruptGuide).roomId(), "room_id")
            event.put((listener.target as InLiveInterruptGuide).enterFrom(), "enter_from")
            event.put("go", "click_type")
            event.send()
            (listener.target as InLiveInterruptGuide).retryCount = 0
        }

        @JvmStatic
        fun resumeAfterInterruptionNotNow(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val event = EventFactory.createEvent("livesdk_live_unexcepted_interruption_golive_click")
            event.put((listener.target as InLiveInterruptGuide).anchorId(), "anchor_id")
            event.put("screen_share", "live_type")
            event.put((listener.target as InLiveInterruptGuide).roomId(), "room_id")
            event.put((listener.target as InLiveInterruptGuide).enterFrom(), "enter_from")
            event.put("not_now", "click_type")
            event.send()
            val guide = listener.target as InLiveInterruptGuide
            guide.retryCount = 0
            if (guide.dismissed) {
                return
            }
            LiveStateManager.postTask(AFwS261S0000000_26.`get$arr$`(197))
            (listener.target as InLiveInterruptGuide).liveController
                .endLive(findCert("bpea-multi_device_interrupt_resume_not_now", 1476788483))
        }

        @JvmStatic
        fun clearHighlightPreviewFragment(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as HighlightPreviewClipFragment).loadJob = null
        }

        @JvmStatic
        fun loadHighlightPreviewClip(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val fragment = listener.target as HighlightPreviewClipFragment
            var job: CoroutineJob? = null
            fragment.loadJob = null
            val previous = fragment.previewJob
            if (previous != null) {
                previous.cancel(null)
            }
            val current = listener.target as HighlightPreviewClipFragment
            val clipStore = HighlightClipStore.instance
            val detail = current.detail
            val id = if (detail != null) detail.fragmentIdStr else null
            val callback = AwS588S0100000_26(current, 770)
            if (id != null && id.length != 0) {
                val dispatcher = CoroutineDispatchers.defaultDispatcher
                job = CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.instance), null, null,
                    FragmentIdRequestBlock(id, null, callback), 3)
            } else {
                callback.invoke(false)
            }
            current.previewJob = job
        }

        @JvmStatic
        fun confirmPointsGiftSend(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as PointsGiftHolder).sendAction.invoke()
            val event = EventFactory.createEvent("livesdk_points_gift_popup_click")
            event.setEventType()
            event.put("gift_panel", "enter_from")
            event.put("send", "button_type")
            event.send()
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissPointsGiftNotNow(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as PointsGiftHolder).notNowAction.invoke()
            val event = EventFactory.createEvent("livesdk_points_gift_popup_click")
            event.setEventType()
            event.put("gift_panel", "enter_from")
            event.put("not now", "button_type")
            event.send()
            dialog.dismiss()
        }

        @JvmStatic
        fun skipLiveShowInterval(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val skipDialog = listener.target as SkipIntervalDialog
            skipDialog.skipController.execute(AwS553S0100000_26(skipDialog, 962))
            val session = ModeratorSessionProvider.get()
            if (session != null) {
                var showId = ""
                val next = session.nextUser()?.userId?.toString() ?: ""
                val last = session.lastUser()?.userId?.toString() ?: ""
                val duration = session.content?.transitionInfo?.transitionDurationOfCurrent ?: 0L
                val params = LiveShowReporter.getAnchorParams()
                val currentSession = ModeratorSessionProvider.get()
                if (currentSession != null) {
                    val currentShowId = currentSession.showId()
                    if (currentShowId != null) {
                        showId = currentShowId.toString()
                    }
                }
                params.put("multiguest_liveshow_id", showId)
                params.put("next_uid", next)
                params.put("last_uid", last)
                params.put("duration", duration.toString())
                LiveShowReporter.track("livesdk_multiguest_anchor_liveshow_skip_interval_popup_confirm", params)
            }
        }

        @JvmStatic
        fun cancelSkipLiveShowInterval(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as SkipIntervalDialog).dismissCallback()
            dialog.dismiss()
        }

        @JvmStatic
        fun acknowledgeBroadcastEnd(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as LiveBroadcastEndFragment).handleEndAction("ok")
        }

        @JvmStatic
        fun acknowledgeBroadcastEndFirst(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as LiveBroadcastEndFragment).handleEndAction("ok")
        }

        @JvmStatic
        fun acknowledgeBroadcastEndSecond(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as LiveBroadcastEndFragment).handleEndAction("ok")
        }

        @JvmStatic
        fun acknowledgeBroadcastEndThird(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as LiveBroadcastEndFragment).handleEndAction("ok")
        }

        @JvmStatic
        fun resetVideoEditorState(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val cache = DraftCacheManager
            cache.getDraftManager().flush()
            val preview = cache.getDraftManager().getPreviewDraft()
            if (preview != null) {
                val copy = preview.copy(2)
                if (copy != null) {
                    cache.getDraftManager().saveDraft(copy)
                    cache.getDraftManager().persistAll()
                }
            }
            (listener.target as NoticeBoardPresenter).host.changeState(ValueBox.NORMAL)
        }

        @JvmStatic
        fun clearVideoEditorSelection(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as NoticeBoardPresenter).setPlaying(null)
        }

        @JvmStatic
        fun confirmGamePreparation(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as GamePreparationFragment).reportLeave("confirm")
            val fragment = listener.target as GamePreparationFragment
            val timings = TimingRegistry.values
            fragment.countingDown = false
            fragment.countDownDisposable.dispose()
            (listener.target as GamePreparationFragment).activityCallback.setVisibility(true)
        }

        @JvmStatic
        fun restartGamePreparationCountDown(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            (listener.target as GamePreparationFragment).startCountDown()
        }

        @JvmStatic
        fun resetMaskPanel(listener: DialogButtonListener, dialog: LiveDialog) {
            (listener.target as NoticeboardMaskPanel).setWindow(null)
            dialog.dismiss()
        }

        @JvmStatic
        fun turnOnLiveShowOpenMic(listener: DialogButtonListener, dialog: LiveDialog) {
            val widget = listener.target as BaseLiveShowWidget
            val vm = widget.viewModel
            val liveData = vm?.liveData
            if (vm != null && liveData != null) {
                val show = liveData.value as ShowDurationProvider?
                if (show != null) {
                    val user = show.user
                    if (user != null) {
                        if (user.userId == UserService.getInstance().user().currentUserId) {
                            widget.onCountdownEnded.invoke()
                        } else {
                            widget.bannerShown = true
                        }
                        LiveShowReporter.trackShowEvent("TURN_ON", widget.currentHostId())
                        dialog.dismiss()
                        widget.dataChannel.putValue(LiveShowOpenMicDialogShowingData::class.java, true)
                        return
                    }
                }
            }
            widget.bannerShown = true
            LiveShowReporter.trackShowEvent("TURN_ON", widget.currentHostId())
            dialog.dismiss()
            widget.dataChannel.putValue(LiveShowOpenMicDialogShowingData::class.java, true)
        }

        @JvmStatic
        fun cancelLiveShowOpenMic(listener: DialogButtonListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = listener.target as BaseLiveShowWidget
            LiveShowReporter.trackShowEvent("CANCEL", widget.currentHostId())
            widget.dataChannel.putValue(LiveShowOpenMicDialogShowingData::class.java, true)
        }
    }
}
