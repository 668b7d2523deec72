package Y

import core.AbilityHost
import core.AbilityHostKey
import core.AigcReporter
import app.ui.AnalyticsReporter2
import core.AnalyticsUtil
import app.ui.AnchorLinkTracker
import app.ui.AnchorTakeStageMonitor
import app.ui.AppSettings2
import core.ApplySource
import app.ui.ApplyStatsReporter
import app.ui.AvatarActionListener
import app.ui.AvatarCache2
import app.ui.AvatarReportIllegalConsumer
import app.ui.BooleanHolder
import app.ui.ChannelAbilityKey
import app.ui.CompetitionResult2
import app.ui.ConnectionReporter
import app.ui.DialogAction4
import core.DialogCallbacks
import core.DialogCallbacks2
import core.DialogConfigHolder
import app.ui.DialogUtils4
import core.EventDispatcher2
import core.EventTracker11
import app.ui.EventTracker19
import app.ui.FeatureFlags101
import app.ui.FunctionCallTracker
import app.ui.GuestIdChecker
import app.ui.GuestManagePanel
import core.InviteRequest
import app.ui.IoScheduler2
import app.ui.KickOutEvent2
import core.KickOutGuestPayload
import app.ui.LayoutBusinessType
import app.ui.LayoutWindowEventReporter
import core.LinkApplyReporter
import app.ui.LinkLogger
import app.ui.LinkMicManager
import core.LinkMicSettingsStore
import core.LinkStateCallback
import app.ui.LiveEventFactory
import app.ui.LiveInteractServices
import app.ui.LiveModelUtils
import app.ui.LiveRecordMonitor
import core.LogUtilsHolder
import app.ui.Logger26
import app.ui.MultiGuestDataHolderProvider
import app.ui.MultiGuestGiftLeaf
import core.MultiGuestServiceUtils
import app.ui.MultiGuestUtils
import core.MuteAdReporter
import app.ui.MuteEvent
import app.ui.NoticeBoardServiceProvider
import core.PunishStateTracker
import core.RecordEndController
import core.ReportUtils
import app.ui.ResponseChecker
import app.ui.ResponseMapper3
import app.ui.RoomSetting
import app.ui.RoomSettingB
import app.ui.ScopeLinker
import app.ui.ScopedInjector
import core.ServiceLocator12
import app.ui.ServiceLocator26
import core.SharedBgState
import app.ui.StringUtils13
import app.ui.TakeStageTracking
import core.ToastUtils
import core.UserTrackingUtil
import app.ui.ValueBox
import app.ui.ZoomService2
import app.ui.ZoomState2
import app.ui.ZoomUtils
import core.subscribeTo

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.api.LinkMicAudienceCancelEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment
import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.AnchorKickOutGuestByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestDisconnectByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.ModeratorKickOutGuestByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestApplySheetForGuestInvite
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarIntroFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorGuideDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarReportReq
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSdkMicCountToLayoutIdMap
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * Button handler shared by many dialogs: [type] selects the action, [captured] holds the
 * object that action works on.
 */
class DialogClickListener2(val type: Int) : DialogAction4 {
    constructor(arg: Any?, type: Int) : this(type = type) {
        this.captured = arg
    }

    var captured: Any? = null

    override fun onClick(dialog: LiveDialog) {
        when (type) {
            0 -> {
                dialog.dismiss()
                EventTracker11.logApplyClick("cancel")
                val callback = captured as Function1<Throwable, Unit>?
                callback?.invoke(Throwable("cancel apply"))
            }
            1 -> {
                dialog.dismiss()
                AppSettings2.showApplyConfirm.setValue(false)
                EventTracker11.logApplyClick("send")
                val callback = captured as Function1<Boolean, Unit>?
                callback?.invoke(true)
            }
            2 -> {
                dialog.dismiss()
                val callback = captured as Function2<String, String, Unit>?
                callback?.invoke("click", "default_tab")
            }
            3 -> {
                dialog.dismiss()
                EventTracker11.logFirstPermitClick("cancel")
                val callback = captured as Function1<Throwable, Unit>?
                callback?.invoke(Throwable("Anchor cancel first permit"))
            }
            4 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
                val fragment = captured as MultiGuestAvatarIntroFragment
                val avatarId = fragment.avatarId
                if (avatarId != null) {
                    val ownerId = fragment.avatarUser?.id ?: 0L
                    val channelId = MultiGuestServiceUtils.getLinkedGuestCount(LiveInteractServices.getMultiGuestV3Service())
                    val request = AvatarReportReq().apply {
                        this.avatarOwnerId = ownerId
                        this.channelId = channelId
                        this.avatarId = avatarId
                        this.applier = AvatarCache2.getApplier()
                        this.common = AvatarCache2.getCommon()
                    }
                    LiveModelUtils.getGuestShowdownState(
                        ServiceLocator12.getInstance().getService(IAvatarAPI::class.java)
                            .reportIllegalAvatar(request)
                            .LJJIJ(IoScheduler2.getScheduler())
                            .LJIL(ResponseMapper3.INSTANCE)
                            .LJIILL(AvatarReportIllegalConsumer.INSTANCE)
                    ).subscribeTo(null, AvatarReportConsumer(avatarId, 0), AvatarReportConsumer(avatarId, 1))
                }
            }
            6 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>
                callback.invoke()
            }
            7 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            8 -> {
                LogUtilsHolder.logInfo("shared_bg", "show switch layout tips dialog, click cancel btn")
                AnalyticsReporter2.reportDialogClick("change_to_floating", "cancel")
                val callback = captured as Function0<Unit>?
                callback?.invoke()
                dialog.dismiss()
            }
            9 -> {
                LogUtilsHolder.logInfo("shared_bg", "show switch layout tips dialog, click switch btn")
                AnalyticsReporter2.reportDialogClick("change_to_floating", "confirm")
                dialog.dismiss()
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            10 -> {
                dialog.dismiss()
                val settingDialog = captured as MultiLiveSettingDialog
                val guestCount = settingDialog.guestDataHolder?.guestCount ?: 0
                val onlineGuests = settingDialog.userManager?.getSession()?.getOnlineGuests()
                val pair = EventDispatcher2.buildLayoutSettings(AnchorLinkTracker.layoutState)
                val params = LinkedHashMap<String, String>()
                if (guestCount > 0) {
                    val idList = AnchorLinkTracker.buildLinkIdList(onlineGuests)
                    if (idList != null) {
                        params["link_id_list"] = idList
                    }
                }
                LiveEventFactory.createEvent("livesdk_multi_anchor_bonus_confirm").apply {
                    startEvent()
                    putValue((AnchorLinkTracker.currentRoom.value as Room?)?.idStr, "room_id")
                    val userId = UserService.getInstance().user()?.currentUser?.id ?: 0L
                    putValue(userId, "anchor_id")
                    putValue(pair.first, "layout_setting")
                    putValue(pair.second, "window_setting")
                    putValue(guestCount.toString(), "guest_cnt")
                    putAllParams(params)
                }.send()
                AnalyticsUtil.log("click confirm")
                settingDialog.confirmSettings()
            }
            11 -> {
                dialog.dismiss()
                val presenter = captured as MultiGuestV3GuestPresenter
                presenter.multiGuestDataHolder.isAdMuted = true
                presenter.dataChannel?.put(
                    MultiLiveGuestMuteAudioEvent::class.java,
                    MuteEvent(true, "business_mute_ad_play")
                )
                MuteAdReporter.reportMuteAd("turn_on")
            }
            12 -> {
                val widget = captured as MultiGuestV3GuestWidget
                widget.dataChannel?.put(GuestDisconnectByWindowEvent::class.java, Pair("leave_normally", 10002))
                dialog.dismiss()
            }
            13 -> {
                ConnectionReporter.logClick(captured as Room, "cancel")
                dialog.dismiss()
            }
            14 -> {
                dialog.dismiss()
                val fragment = captured as MultiGuestCreateAvatarFragment
                fragment.dismiss()
            }
            15 -> {
                dialog.dismiss()
                val fragment = captured as MultiGuestCreateAvatarFragment
                fragment.avatarState = 2
                fragment.dismiss()
            }
            16 -> {
                val panelController = captured as SwitchLayoutPanelController
                val currentLayout = if (panelController.getAnchorPanelSettings()?.layoutType == 1) {
                    "floating"
                } else {
                    "grid"
                }
                LayoutWindowEventReporter.reportLayoutChange(currentLayout, "cancel", null, panelController.getAnchorPanelSettings()?.fixMicNumAction == 0, false)
                val holder = ScopedInjector.shared.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder
                panelController.revenueShareSettings = holder.getLiveSettings()?.copy()
                dialog.dismiss()
            }
            17 -> {
                LogUtilsHolder.logInfo("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click cancel btn")
                dialog.dismiss()
                AnalyticsReporter2.reportDialogClick("change_to_grid", "cancel")
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            18 -> {
                LogUtilsHolder.logInfo("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click use btn")
                dialog.dismiss()
                AnalyticsReporter2.reportDialogClick("change_to_grid", "confirm")
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            19 -> {
                FunctionCallTracker.reportFunctionCall(0, "zoom", ZoomUtils.getZoomId(captured as ZoomState2), 0L, "anchor", "double_check_dialog_cancel", "")
            }
            20 -> {
                val fragment = captured as MultiCoHostSearchFragment
                val historyDialog = fragment.historyDialog
                if (historyDialog != null) {
                    historyDialog.dismiss()
                    DialogUtils4.safeDismiss(historyDialog)
                }
                fragment.searchPresenter?.clearSearch()
                fragment.historyAdapter?.viewHolder?.refreshTags()
                fragment.refreshHistoryList(false)
            }
            21 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            22 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            23 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            24 -> {
                AigcReporter.reportSwitchGridLayout("switch_grid_layout", "click", "proceed")
                if (FeatureFlags101.isAigcEnabled()) {
                    val guideDialog = captured as AigcWallpaperAnchorGuideDialog
                    guideDialog.guideShown = true
                    guideDialog.anchorWidget?.refreshContent()
                    MultiGuestUtils.dismissDialog(captured as AigcWallpaperAnchorGuideDialog)
                } else {
                    val viewModel = (captured as AigcWallpaperAnchorGuideDialog).viewModel
                    if (viewModel != null) {
                        val originalPanelSettings = LinkMicSettingsStore.getAnchorPanelSettings()?.copy()
                        if (ServiceLocator26.getService(IInteractService::class.java).isInteractEnabled()) {
                            val zoomKey = (ScopedInjector.shared.getInstance("ZOOM_SERVICE") as ZoomService2?)?.getZoomKey()
                            if (StringUtils13.isNotNullOrEmpty(zoomKey)) {
                                val currentUserId = MultiGuestUtils.getCurrentUserId()
                                val sessionKey = ResponseChecker.getSessionKey(currentUserId)
                                if (sessionKey != (ScopedInjector.shared.getInstance("ZOOM_SERVICE") as ZoomService2?)?.getZoomKey()) {
                                    // Switching to grid is refused while a floating or zoomed layout is in use.
                                    if (FeatureFlags101.isAigcEnabled()) {
                                        if (LinkMicManager.getInstance().getCurrent().isLinkMicActive()) {
                                            ToastUtils.showToast(R.string.p_3)
                                            dialog.dismiss()
                                            return
                                        }
                                    } else {
                                        val layoutBusinessType = LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.getLinkRoomState()?.getLayoutConfig()?.layoutBusinessType
                                        if (layoutBusinessType == LayoutBusinessType.FLOAT.businessType || layoutBusinessType == LayoutBusinessType.ZOOM_PANEL.businessType) {
                                            ToastUtils.showToast(R.string.p_3)
                                            dialog.dismiss()
                                            return
                                        }
                                        if (layoutBusinessType == LayoutBusinessType.FLOAT_FIX.businessType) {
                                            ToastUtils.showToast(R.string.p_3)
                                            dialog.dismiss()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        if (FeatureFlags101.isAigcEnabled()) {
                            val gridPosition = LinkMicManager.getInstance().getCurrent().getLayoutSettings()
                                .layoutStyleSettings.firstOrNull { it.layoutStyle == 4 }
                                ?.maxPosition ?: 9
                            LinkMicManager.getInstance().action.switchLayout(4, gridPosition, AwS540S0100000_13(originalPanelSettings, 745), AFwS238S0000000_13.`get$arr$`(179))
                        } else {
                            val layoutBusinessType = LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.getLinkRoomState()?.getLayoutConfig()?.layoutBusinessType
                            val targetLayout = when (layoutBusinessType) {
                                LayoutBusinessType.FLOAT.businessType -> {
                                    originalPanelSettings?.layoutType = 0
                                    originalPanelSettings?.fixMicNumAction = 0
                                    LayoutBusinessType.GRID_FIX.businessType
                                }
                                LayoutBusinessType.FLOAT_FIX.businessType -> {
                                    originalPanelSettings?.layoutType = 0
                                    originalPanelSettings?.fixMicNumAction = 0
                                    LayoutBusinessType.GRID_FIX.businessType
                                }
                                LayoutBusinessType.NORMAL.businessType -> {
                                    originalPanelSettings?.layoutType = 0
                                    originalPanelSettings?.fixMicNumAction = 0
                                    LayoutBusinessType.GRID_FIX.businessType
                                }
                                else -> {
                                    originalPanelSettings?.layoutType = 0
                                    originalPanelSettings?.fixMicNumAction = 0
                                    LayoutBusinessType.GRID_FIX.businessType
                                }
                            }
                            val layoutId = when (targetLayout) {
                                LayoutBusinessType.GRID_FIX.businessType -> {
                                    MultiGuestDataHolderProvider.getHolder()?.layoutIdMap?.get(2)
                                }
                                LayoutBusinessType.FLOAT_FIX.businessType -> {
                                    MultiGuestDataHolderProvider.getHolder()?.layoutIdMap?.get(1)
                                }
                                LayoutBusinessType.GRID_FLOAT.businessType -> {
                                    val panelSettings = LinkMicSettingsStore.getAnchorPanelSettings()
                                    val isSpecialGrid = panelSettings?.seatMode == 3
                                    if (isSpecialGrid) {
                                        if (GuestIdChecker.isEmptyGuestId(LinkMicSettingsStore.getAnchorPanelSettings())) {
                                            LiveSdkMicCountToLayoutIdMap.gridFloatWithEmptySeatWithoutGuestId()
                                        } else {
                                            LiveSdkMicCountToLayoutIdMap.gridFloatLayoutWithEmptyId()
                                        }
                                    } else if (GuestIdChecker.isEmptyGuestId(LinkMicSettingsStore.getAnchorPanelSettings())) {
                                        LiveSdkMicCountToLayoutIdMap.gridFloatWithoutGuestId()
                                    } else {
                                        LiveSdkMicCountToLayoutIdMap.gridFloatLayoutId()
                                    }
                                }
                                LayoutBusinessType.FLOAT.businessType -> {
                                    val panelSettings = LinkMicSettingsStore.getAnchorPanelSettings()
                                    val isSpecialGrid = panelSettings?.seatMode == 3
                                    if (isSpecialGrid) {
                                        if (GuestIdChecker.isEmptyGuestId(LinkMicSettingsStore.getAnchorPanelSettings())) {
                                            LiveSdkMicCountToLayoutIdMap.panelFloatWithEmptySeatWithoutGuestId()
                                        } else {
                                            LiveSdkMicCountToLayoutIdMap.panelFloatLayoutWithEmptyId()
                                        }
                                    } else if (GuestIdChecker.isEmptyGuestId(LinkMicSettingsStore.getAnchorPanelSettings())) {
                                        LiveSdkMicCountToLayoutIdMap.panelFloatWithoutGuestId()
                                    } else {
                                        LiveSdkMicCountToLayoutIdMap.panelFloatLayoutId()
                                    }
                                }
                                else -> null
                            }
                            val room = DataChannelGlobal.get(RoomSetting::class.java) as Room?
                                ?: DataChannelGlobal.get(RoomSettingB::class.java) as Room?
                            val stickerHolder = ValueBox<String>()
                            if (ChannelAbilityKey.isEnabled(true)) {
                                val dataChannel = viewModel.dataChannel3
                                val abilityHost = dataChannel?.get(AbilityHostKey::class.java) as AbilityHost?
                                val ability = (if (abilityHost != null) {
                                    ScopeLinker.findAbility(abilityHost, ISharedBgAbility::class.java, null)
                                } else {
                                    null
                                }) as ISharedBgAbility?
                                val stickerId = (ability?.getAnchorViewModel()?.state as SharedBgState?)?.stickerId
                                stickerHolder.element = stickerId
                            }
                            val linkMicState = ServiceLocator26.getService(ILinkMicService::class.java).getLinkMicState()
                            linkMicState?.startLinkRequest(0, layoutId ?: "", LinkStateCallback(viewModel, originalPanelSettings, room, layoutId, stickerHolder), null)
                        }
                    }
                }
                dialog.dismiss()
            }
            25 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            26 -> {
                dialog.dismiss()
                val listener = captured as AvatarActionListener
                listener.dataChannel?.put(LinkMicAudienceCancelEvent::class.java, true)
                listener.reportCancel("click")
            }
            27 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            28 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            29 -> {
                val fragment = captured as TakeStagePlayingManageFragment
                fragment.countdownCallback.invoke(CompetitionResult2.SETTLE_START, 0L)
                TakeStageTracking.logFinalCallPopupClick("confirm")
                AnchorTakeStageMonitor().logFinalCallClick("final_call_click")
                dialog.dismiss()
            }
            30 -> {
                val fragment = captured as TakeStagePlayingManageFragment
                fragment.countdownCallback.invoke(CompetitionResult2.SETTLE_START, 0L)
                TakeStageTracking.logFinalCallPopupClick("confirm")
                AnchorTakeStageMonitor().logFinalCallClick("final_call_click")
                dialog.dismiss()
            }
            31 -> {
                val dialogInstance = captured as MultiLiveSettingDialog
                dialogInstance.sendSettingUpdate(true, "by_coins")
                dialogInstance.settingsCache?.applierSortSetting = 1
                dialogInstance.updateApplierSortBackground(4)
                dialogInstance.updateLayoutMode()
                dialog.dismiss()
            }
            32 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
                ReportUtils.logSettings("click", "confirm", "settings")
            }
            33 -> {
                LogUtilsHolder.logInfo("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click use btn")
                dialog.dismiss()
                AnalyticsReporter2.reportDialogClick("change_to_grid", "confirm")
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            34 -> {
                NoticeBoardServiceProvider.getNoticeBoardService()?.onLinkReset()
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            35 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            36 -> {
                LiveRecordMonitor.reportDiscardClick("click_discard")
                LiveEventFactory.createEvent("livesdk_live_anchor_record_discard").apply {
                    startEvent()
                    putValue(LiveRecordManager.recordDuration, "duration")
                    putValue("click_floating_ball", "discard_method")
                    send()
                }
                val holder = captured as RecordEndController
                holder.discarded = true
                LiveRecordManager.stopRecord("manual", false, false)
                dialog.dismiss()
            }
            37 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>
                callback.invoke()
            }
            38 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>
                callback.invoke()
            }
            39 -> {
                val fragment = captured as TakeStagePunishManageFragment
                fragment.actionCallback.invoke(CompetitionResult2.QUIT, 0L)
                PunishStateTracker.logPunishDisconnectClick(true)
                dialog.dismiss()
            }
            40 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
                dialog.dismiss()
            }
            41 -> {
                EventTracker19.logGoBack("go_back", (captured as BooleanHolder).element)
                dialog.dismiss()
            }
            42 -> {
                val config = captured as DialogConfigHolder
                config.options.onCancel?.invoke()
                dialog.dismiss()
            }
            43 -> {
                val config = captured as DialogConfigHolder
                EventTracker19.logPopupAction(config.options.type.label, source = "popup")
                config.options.onConfirm?.invoke()
                dialog.dismiss()
            }
            44 -> {
                val callback = (captured as DialogCallbacks).options.onConfirm
                callback?.invoke()
                dialog.dismiss()
            }
            45 -> {
                val callback = (captured as DialogCallbacks).options.onCancel
                callback?.invoke()
                dialog.dismiss()
            }
            46 -> {
                val callback = (captured as DialogCallbacks2).onConfirm
                callback?.invoke()
                dialog.dismiss()
            }
            47 -> {
                val callback = (captured as DialogCallbacks2).onCancel
                callback?.invoke()
                dialog.dismiss()
            }
            48 -> {
                FunctionCallTracker.reportFunctionCall(0, "zoom", ZoomUtils.getZoomId(captured as ZoomState2), 0L, "anchor", "double_check_dialog_cancel", "")
            }
            49 -> {
                (captured as MultiLiveAsAnchorListDialogV2).onSettingsClicked()
                dialog.dismiss()
                ReportUtils.logSettings("click", "confirm", "connection_page")
            }
            50 -> {
                LinkLogger.logClick(captured as Room, "cancel")
                dialog.dismiss()
            }
            51 -> {
                dialog.dismiss()
                (captured as (Int) -> Unit).invoke(1)
            }
            52 -> {
                Logger26.logInfo("CameraSettingInterceptor", "intercept, click_button=cancel")
                (captured as (Boolean) -> Unit).invoke(false)
                dialog.dismiss()
            }
            53 -> {
                FunctionCallTracker.reportFunctionCall(0, "zoom", ZoomUtils.getZoomId(captured as ZoomState2), 0L, "anchor", "double_check_dialog_cancel", "")
            }
            54 -> {
                dialog.dismiss()
                val cell = captured as MultiGuestOperationCell
                UserTrackingUtil.logKickOut(cell.targetUser.id, "user_profile")
                if (!cell.parentDialog.config.isModerator) {
                    cell.dataChannel.put(
                        LinkInRoomAnchorKickOutGuestEvent::class.java,
                        KickOutGuestPayload(cell.targetUser)
                    )
                } else {
                    cell.dataChannel.put(
                        MultiGuestModeratorKickOutGuestEvent::class.java,
                        KickOutEvent2(cell.targetUser, "kickout_with_profile_for_admin")
                    )
                }
                cell.parentDialog.dialog.dismiss()
            }
            55 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
            }
            56 -> {
                val callback = captured as Function0<Unit>
                callback.invoke()
            }
            57 -> {
                ApplyStatsReporter.reportApplyResult(true, false, (captured as ApplySource?)?.type, null)
                dialog.dismiss()
            }
            58 -> {
                val widget = captured as VoiceChatWatchWidget
                widget.applyAction?.exitInteractInNormalWay("others", false, 10002)
                dialog.dismiss()
            }
            59 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            60 -> {
                dialog.dismiss()
                val callback = captured as Function0<Unit>?
                callback?.invoke()
            }
            61 -> {
                ApplyStatsReporter.reportApplyCancel(false, (captured as BooleanHolder).element)
                dialog.dismiss()
            }
            62 -> {
                val leaf = captured as MultiGuestGiftLeaf
                UserTrackingUtil.logKickOut(leaf.guestUser.id, "gift_panel")
                if (ResponseChecker.isAnchorUser(leaf.selectedUser)) {
                    leaf.dataChannel.put(AnchorKickOutGuestByWindowEvent::class.java, leaf.guestUser)
                } else {
                    leaf.dataChannel.put(ModeratorKickOutGuestByWindowEvent::class.java, leaf.guestUser)
                }
                leaf.onDismissRunnable.run()
                dialog.dismiss()
            }
            63 -> {
                LinkApplyReporter.reportApply(true, false, (captured as ApplySource?)?.type)
                dialog.dismiss()
            }
            64 -> {
                val panel = captured as GuestManagePanel
                UserTrackingUtil.logKickOut(panel.kickUser.id, panel.source)
                if (ResponseChecker.isAnchorUser(panel.anchorUser)) {
                    panel.dataChannel?.put(AnchorKickOutGuestByWindowEvent::class.java, panel.kickUser)
                } else {
                    panel.dataChannel?.put(ModeratorKickOutGuestByWindowEvent::class.java, panel.kickUser)
                }
                dialog.dismiss()
            }
            65 -> {
                val sheet = captured as MultiGuestApplySheetForGuestInvite
                sheet.requestSent = true
                (sheet.inviteParams?.source?.get() as InviteRequest?)?.cancel("leave_source_user_click_cancel")
                sheet.reportApplyEvent("click")
                dialog.dismiss()
                sheet.close(1)
            }
            else -> {
            }
        }
    }
}
