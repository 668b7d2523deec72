package Y

import common.AiWallpaperState
import common.Analytics
import common.BooleanUtils
import common.CanvasTracker
import common.ClearHistoryCancelListener
import app.ui.CommentArgs
import common.CommonParams
import common.DataChannelExt
import common.DialogUtils
import common.DialogViewHolder
import app.ui.DrawableEmojiViewHolder
import common.EmojiItem
import app.ui.EmojiItemViewHolder
import common.FeatureFlags
import common.FinishGuestCancelListener
import common.FinishShowCancelListener
import common.FontDownloadListener
import app.ui.GameDialog
import app.ui.GamePreparationDefinitionAdapter
import app.ui.GamePreparationDefinitionUtils
import app.ui.GamePreparationDefinitionViewHolder
import app.ui.GameSpeedDetectorAdapterWrapper
import app.ui.GameSpeedTestPersistHelper
import app.ui.GiftActionListener
import app.ui.GiftBannerItem
import app.ui.GiftGroupHeaderViewHolder
import common.GiftItemViewHolder
import app.ui.GiftPageAdapter
import common.GiftPageItem
import common.GiftPanelReporter
import common.GiftPanelViewModel
import app.ui.GiftPrivilegeChecker
import common.GiftTrayClickEnabledChannel
import app.ui.GiftTrayComboSection
import common.GiftTrayHolder
import app.ui.GiftTraySenderSection
import common.GuestRankListAdapter
import app.ui.GuestShowdownAdapter
import common.GuestShowdownAdapterHelper
import common.GuidePopup
import common.HistoryClearHandler
import app.ui.HistorySugViewHolder
import common.HostActivity
import common.InterpolatorFactory
import common.ItemBinder
import common.ItemViewHolder
import common.LayoutInfo
import app.ui.LayoutPanelAdapter
import app.ui.LinkSessionProvider
import common.LiveDialogBuilder
import app.ui.LiveEventFactory
import app.ui.LiveReplyCellHolder
import common.LiveSharedState
import common.LiveShowReporter
import common.LiveShowSettingPanel
import common.LiveShowSettingsProvider
import app.ui.LoadingIconButton
import common.Logger
import app.ui.MultiGuestShowViewHolder
import common.MultiGuestSpotPanel
import app.ui.MultiGuestSpotView
import common.NetworkMonitor
import app.ui.NoticeBoardTemplateViewHolder
import app.ui.NoticeItem
import common.NoticeboardCancelListener
import app.ui.NoticeboardController
import common.NoticeboardTemplate
import app.ui.PanelItemViewHolder
import app.ui.PickerItem
import app.ui.PicStyleItemAdapter
import app.ui.PlayEntityViewHolder
import app.ui.PlaybookDetailHeaderItem
import app.ui.PlaybookDetailTaskModel
import common.PlaybookDetailTaskViewHolder
import common.PlaybookEditItem
import app.ui.PlaybookEditorSelectableTagItem
import app.ui.PlaybookEditorStepItem
import common.PlaybookEditorViewHolder
import common.PlaybookEventReporter
import app.ui.PlaybookTagGroupViewHolder
import common.PlaybookViewHolder
import common.PopupController
import common.QuitGuidePanel
import common.QuitGuideReporter
import app.ui.ReceiverInfoView
import app.ui.ReplayReporter
import common.ResourceUtils
import common.RtlUtils
import common.ScalableTextView
import common.SceneUtils
import app.ui.ScopedInjector
import common.ScreenUtils
import common.SearchSugViewHolder
import common.SelectionState
import Y.ServiceLocator
import app.ui.SettingPanelAdapter
import common.ShowRankListAdapter
import common.StarCommentItem
import common.StickerViewHolder
import common.StringBuilders
import app.ui.SuggestedDefinitionStore
import app.ui.TextEmojiViewHolder
import app.ui.TextHeaderFontItemView
import common.TextHeaderFontStore
import common.TextHeaderLogger
import app.ui.TextHeaderSelectedRecordInfo
import app.ui.TextHeaderTypeViewHolder
import app.ui.TipDialogBuilder
import common.ToastUtils
import common.ToggleSwitch
import app.ui.TopGuestReporter
import common.TopicEditViewHolder
import common.TopicItem
import common.UnmatchedBranchException
import common.UserItemAdapter
import app.ui.UserItemData
import common.UserItemSelectionHolder
import app.ui.UserItemViewHolder
import app.ui.UserSelectionItem
import app.ui.ViewHider
import common.ViewUtils
import common.WallpaperPageSwitchParams
import common.AigcWallpaperReporter
import common.ObjectHolder

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperSwitchPageEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderCreationSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetShowRankResponse
import com.bytedance.android.livesdk.api.revenue.starcomment.DeleteStarCommentEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveGrowthMVPWidget
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.AudienceLastSelectDefinitionInfo
import com.bytedance.android.livesdk.dataChannel.GamePreparationSelectDefinitionEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperPicStyleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.model.AIWallpaperChannel
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.LiveBroadcastActivity
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS385S0200000_26

import alrelin.api.anchor.GrowthJourneyBannerItem

import webcast.data.multi_guest_play.GuestShowdownUser

// One click listener shared by many views: [tag] picks the handler, [f] and [s] hold its two captured values.
public class ACListenerS125S0200000_26(
    @JvmField public var f: Any?,
    @JvmField public var s: Any?,
    @JvmField public val tag: Int
) : View.OnClickListener {

    // For tag 39 the two values are stored in swapped order.
    public constructor(adapter: ShowRankListAdapter, user: GetShowRankResponse.ShowRankUser, tag: Int) : this(
        if (39 - tag != 0) adapter else user,
        if (39 - tag != 0) user else adapter,
        tag
    )

    // For tag 8 the two values are stored in swapped order.
    public constructor(button: LoadingIconButton, viewHolder: MultiGuestShowViewHolder, tag: Int) : this(
        if (8 - tag != 0) button else viewHolder,
        if (8 - tag != 0) viewHolder else button,
        tag
    )

    override fun onClick(view: View) {
        when (this.tag) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            else -> return
        }
    }

    public companion object {
        @JvmStatic
        public fun onClick0(s: ACListenerS125S0200000_26, view: View) {
            val toggle = s.f as ToggleSwitch
            val panel = s.s as LiveShowSettingPanel
            toggle.setChecked(!panel.allowOpenMic)
            panel.allowOpenMic = toggle.isChecked()
            if (!SceneUtils.isPreviewScene(panel.sourceScene)) {
                val settings = LiveShowSettingsProvider.getSettings()
                if (BooleanUtils.isTrue(settings?.isShowOngoing())) {
                    panel.callback.submitConfig(panel.buildShowConfig())
                } else {
                    panel.callback.updateConfig(panel.buildShowConfig())
                }
            } else {
                panel.callback.updateConfig(panel.buildShowConfig())
            }
            val checked = toggle.isChecked()
            val map = LiveShowReporter.baseParams()
            map.put("is_liveshow_ongoing", LiveShowReporter.liveShowOngoingFlag())
            map.put("is_guest_mic_open", if (checked) "1" else "0")
            LiveShowReporter.report("livesdk_anchor_multiguest_liveshow_setting_mic_click", map)
        }

        @JvmStatic
        public fun onClick1(s: ACListenerS125S0200000_26, view: View) {
            val popup = (s.f as ObjectHolder).element as PopupController?
            popup?.dismiss()
            (s.s as () -> Any?).invoke()
        }

        @JvmStatic
        public fun onClick2(s: ACListenerS125S0200000_26, view: View) {
            val adapter = s.f as LayoutPanelAdapter
            if (adapter.pendingPosition == -1) {
                val holder = s.s as PanelItemViewHolder
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                if (absoluteAdapterPosition != adapter.selectedPosition) {
                    val itemListener = adapter.itemListener
                    itemListener?.onItemSelected(
                        holder.absoluteAdapterPosition,
                        adapter.getItem(holder.absoluteAdapterPosition) as LayoutInfo?
                    )
                }
            }
        }

        @JvmStatic
        public fun onClick3(s: ACListenerS125S0200000_26, view: View) {
            val adapter = s.f as SettingPanelAdapter
            if (adapter.pendingPosition == -1) {
                val holder = s.s as PanelItemViewHolder
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                if (absoluteAdapterPosition != adapter.selectedPosition) {
                    val itemListener = adapter.itemListener
                    itemListener?.onItemSelected(
                        holder.absoluteAdapterPosition,
                        adapter.getItem(holder.absoluteAdapterPosition) as LayoutInfo?
                    )
                }
            }
        }

        @JvmStatic
        public fun onClick4(s: ACListenerS125S0200000_26, view: View) {
            (s.f as TopicEditViewHolder).listener.onTopicClick(s.s as TopicItem)
        }

        @JvmStatic
        public fun onClick5(s: ACListenerS125S0200000_26, view: View) {
            (s.f as (Any?) -> Any?).invoke((s.s as ReceiverInfoView).receiverInfo)
        }

        @JvmStatic
        public fun onClick6(s: ACListenerS125S0200000_26, view: View) {
            (s.f as (Any?) -> Any?).invoke((s.s as ReceiverInfoView).receiverInfo)
        }

        @JvmStatic
        public fun onClick7(s: ACListenerS125S0200000_26, view: View) {
            (s.f as PlayEntityViewHolder).listener.onEditItemClick(s.s as PlaybookEditItem)
        }

        @JvmStatic
        public fun onClick8(s: ACListenerS125S0200000_26, view: View) {
            val viewHolder = s.f as MultiGuestShowViewHolder
            val userId = viewHolder.showItem?.showListUser?.userId ?: 0L
            val map = LiveShowReporter.anchorParams()
            map.put("guest_id", userId.toString())
            LiveShowReporter.report("livesdk_anchor_multiguest_liveshow_guest_finish_click", map)
            val builder = LiveDialogBuilder((s.s as LoadingIconButton).context)
            val nickname = viewHolder.showItem?.showListUser?.nickname
            builder.messageText = ResourceUtils.getStringFormatted(R.string.p8i, nickname)
            builder.setPositiveButton(R.string.p9c, AcS487S0100000_26(viewHolder, 4))
            builder.setNegativeButton(R.string.p9b, FinishGuestCancelListener.INSTANCE)
            ViewUtils.showDialog(builder.create())
        }

        @JvmStatic
        public fun onClick9(s: ACListenerS125S0200000_26, view: View) {
            val map = LiveShowReporter.guestParams()
            map.put("icon_action_type", "click")
            LiveShowReporter.report("livesdk_guest_liveshow_finished_icon", map)
            val builder = LiveDialogBuilder((s.f as LoadingIconButton).context)
            builder.setTitle(R.string.p8f)
            builder.setMessage(R.string.p8d)
            builder.setPositiveButton(R.string.p9c, AcS487S0100000_26(s.s as MultiGuestShowViewHolder, 5))
            builder.setNegativeButton(R.string.p9b, FinishShowCancelListener.INSTANCE)
            ViewUtils.showDialog(builder.create())
        }

        @JvmStatic
        public fun onClick10(s: ACListenerS125S0200000_26, view: View) {
            val fontView = s.f as TextHeaderFontItemView
            val fontData = fontView.getFontData()
            if (fontData != null) {
                val fragment = s.s as AnchorTextHeaderCreationSheetFragment
                fragment.selectedFontName = fontData.effect?.resourceId
            }
            val data = fontView.boundFontData
            if (data != null) {
                val state = data.downloadState
                if (state != 1) {
                    if (state == 3) {
                        fontView.refreshState()
                        return
                    }
                    ResourceUtils.getHostContext()
                    try {
                        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                            return
                        }
                    } catch (e: Exception) {
                        return
                    }
                    val current = fontView.boundFontData
                    if (current != null) {
                        if (fontView.context != null) {
                            val downloader = ServiceLocator.getService(IHostMultiCanvas::class.java).getEffectDownloader()
                            downloader?.downloadEffect(current.effect, FontDownloadListener(fontView))
                        }
                        current.downloadState = 3
                    }
                    fontView.refreshState()
                    return
                }
                val fragment = s.s as AnchorTextHeaderCreationSheetFragment
                val selectedFontData = fontView.getFontData()
                if (selectedFontData != null) {
                    TextHeaderFontStore.selectedFontFileName = selectedFontData.fileName
                    fragment.updateFontSelection()
                }
            }
        }

        @JvmStatic
        public fun onClick11(s: ACListenerS125S0200000_26, view: View) {
            val activity: HostActivity? = (s.f as AigcWallpaperAnchorCreateDialog).activity
            if (activity != null) {
                val service = ViewUtils.getSystemService(activity, "input_method")
                if (service != null) {
                    val manager = service as InputMethodManager
                    val focusView = s.s as View?
                    manager.hideSoftInputFromWindow(focusView?.windowToken, 0)
                }
            }
        }

        @JvmStatic
        public fun onClick12(s: ACListenerS125S0200000_26, view: View) {
            val activity: HostActivity? = (s.f as AigcWallpaperGuestCreateDialog).activity
            if (activity != null) {
                val service = ViewUtils.getSystemService(activity, "input_method")
                if (service != null) {
                    val manager = service as InputMethodManager
                    val focusView = s.s as View?
                    manager.hideSoftInputFromWindow(focusView?.windowToken, 0)
                }
            }
        }

        @JvmStatic
        public fun onClick13(s: ACListenerS125S0200000_26, view: View) {
            val fragment = s.f as AigcWallpaperAnchorEditFragment
            val channel = fragment.dataChannel
            if (channel != null) {
                val state: AiWallpaperState? = DataChannelExt.getValue(channel, AIWallpaperChannel::class.java)
                if (state != null) {
                    state.getController()?.reset()
                }
            }
            val pageChannel = fragment.dataChannel
            if (pageChannel != null) {
                val prompt = fragment.promptInput?.getText()?.trim()
                val styleVal = fragment.selectedStyle?.styleVal
                pageChannel.postValue(AigcWallpaperSwitchPageEvent::class.java, WallpaperPageSwitchParams(1, 4, styleVal, prompt))
            }
            val idViewModel = fragment.viewModel
            if (idViewModel != null) {
                idViewModel.pendingWallpaperId = (fragment.selectedStyle?.styleVal ?: 0L).toString()
            }
            val urlViewModel = fragment.viewModel
            if (urlViewModel != null) {
                urlViewModel.pendingWallpaperUrl = fragment.promptInput?.getText()?.trim() ?: ""
            }
            val indexViewModel = fragment.viewModel
            if (indexViewModel != null) {
                val prompt = fragment.promptInput?.getText()?.trim()
                indexViewModel.lastPlayUserIndex = if (prompt == fragment.defaultPrompt) 1 else 0
            }
            val reportViewModel = fragment.viewModel
            val wallpaperId = reportViewModel?.pendingWallpaperId ?: ""
            if (reportViewModel == null) {
                AigcWallpaperReporter.reportAnchorCreate(-1, "create", wallpaperId, "")
                KeyBoardUtil.hideKeyboard((s.s as LoadingIconButton).context, fragment.submitButton)
                return
            }
            val wallpaperUrl = reportViewModel.pendingWallpaperUrl ?: ""
            AigcWallpaperReporter.reportAnchorCreate(reportViewModel.lastPlayUserIndex, "create", wallpaperId, wallpaperUrl)
            KeyBoardUtil.hideKeyboard((s.s as LoadingIconButton).context, fragment.submitButton)
        }

        @JvmStatic
        public fun onClick14(s: ACListenerS125S0200000_26, view: View) {
            val fragment = s.f as AigcWallpaperGuestEditFragment
            val channel = fragment.dataChannel
            if (channel != null) {
                val prompt = fragment.promptInput?.getText()?.trim()
                val defaultPrompt = fragment.defaultPrompt
                val styleVal = fragment.selectedStyle?.styleVal
                channel.postValue(AigcWallpaperSwitchPageEvent::class.java, WallpaperPageSwitchParams(1, styleVal, prompt, defaultPrompt))
            }
            val uidViewModel = fragment.viewModel
            if (uidViewModel != null) {
                uidViewModel.localUid = (fragment.selectedStyle?.styleVal ?: 0L).toString()
            }
            val promptViewModel = fragment.viewModel
            if (promptViewModel != null) {
                promptViewModel.playingUid = fragment.promptInput?.getText()?.trim() ?: ""
            }
            val reportViewModel = fragment.viewModel
            val localUid = reportViewModel?.localUid ?: ""
            if (reportViewModel == null) {
                AigcWallpaperReporter.reportGuestCreate("create", localUid, "")
                KeyBoardUtil.hideKeyboard((s.s as LoadingIconButton).context, fragment.submitButton)
                return
            }
            val playingUid = reportViewModel.playingUid ?: ""
            AigcWallpaperReporter.reportGuestCreate("create", localUid, playingUid)
            KeyBoardUtil.hideKeyboard((s.s as LoadingIconButton).context, fragment.submitButton)
        }

        @JvmStatic
        public fun onClick15(s: ACListenerS125S0200000_26, view: View) {
            val service = ServiceLocator.getService(IActionHandlerService::class.java)
            val widget = s.f as PreviewLiveGrowthMVPWidget
            val banner = s.s as GrowthJourneyBannerItem?
            service.handle(
                widget.context,
                UriProtector.parse(banner?.bannerSchema).buildUpon()
                    .appendQueryParameter("enter_from", "live_take_page")
                    .appendQueryParameter("enable_code_cache", if (SecondPageCodeCacheABSetting.isMatch()) "1" else "0")
                    .build().toString()
            )
            val event = LiveEventFactory.createEvent("livesdk_growth_journey_takepage_banner_click")
            event.bindDataChannel(widget.dataChannel)
            event.putValue("video_live", "live_type")
            event.putValue(widget.bannerType, "banner_type")
            event.putValue(widget.growthInstanceStrategy, "growth_instance_strategy")
            event.putValue(widget.growthStage, "growth_stage")
            event.putValue(widget.bannerFrequencyKey, "banner_frequency_key")
            event.report()
            LiveSharedState.growthBannerClicked.update(true)
        }

        @JvmStatic
        public fun onClick16(s: ACListenerS125S0200000_26, view: View) {
            val positiveListener = (s.f as TipDialogBuilder).positiveListener
            positiveListener?.onClick(s.s as GameDialog, 0)
        }

        @JvmStatic
        public fun onClick17(s: ACListenerS125S0200000_26, view: View) {
            val adapter = s.f as GamePreparationDefinitionAdapter
            val holder = s.s as GamePreparationDefinitionViewHolder
            if (!adapter.isSwitching) {
                adapter.dataChannel?.postEmpty(GamePreparationSelectDefinitionEvent::class.java)
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val previousPosition = adapter.selectedPosition
                if (bindingAdapterPosition != previousPosition) {
                    adapter.isSwitching = true
                    val selectedItem = ListProtector.get(adapter.definitions, bindingAdapterPosition)
                    var previousDefinition: Any = ListProtector.get(adapter.definitions, previousPosition).sdkKey ?: ""
                    val commonParams = CommonParams.params
                    val quality = PushStreamInfo.Quality()
                    quality.sdkKey = ListProtector.get(adapter.definitions, bindingAdapterPosition).sdkKey
                    quality.name = ListProtector.get(adapter.definitions, bindingAdapterPosition).name
                    GameSpeedDetectorAdapterWrapper.setQuality(quality)
                    val speedTestRecords = GameSpeedTestPersistHelper.records
                    GameSpeedTestPersistHelper.recordSelectTime(System.currentTimeMillis())
                    val sdkKey = quality.sdkKey
                    val channel = adapter.dataChannel
                    if (channel != null) {
                        val lastSelect = channel.getValue(AudienceLastSelectDefinitionInfo::class.java) as Map<*, *>?
                        if (lastSelect != null) {
                            val lastKey = lastSelect["sdk_key"]
                            if (lastKey != null) {
                                previousDefinition = lastKey
                            }
                        }
                    }
                    val isRecommended = GamePreparationDefinitionUtils.getSuggestedDefinition() == sdkKey
                    val isRecommendDefinition: String
                    if (isRecommended) {
                        isRecommendDefinition = "1"
                    } else {
                        if (isRecommended) {
                            throw UnmatchedBranchException()
                        }
                        isRecommendDefinition = "0"
                    }
                    val event = LiveEventFactory.createEvent("livesdk_live_anchor_definition_selection_select_success")
                    event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                    event.putValue(previousDefinition, "previous_definition")
                    event.putValue(sdkKey, "current_definition")
                    event.putValue("click", "switch_type")
                    event.putValue(isRecommendDefinition, "is_recommend_definition")
                    event.setLiveType("screen_share")
                    event.report()
                    Logger.info(
                        "GamePreparationDefinitionDialogTag",
                        StringBuilders.build(StringBuilders.create().append("selectItemUI. position=").append(bindingAdapterPosition))
                    )
                    ListProtector.get(adapter.definitions, bindingAdapterPosition).isSelected = true
                    val selectedHolder = adapter.recyclerView?.findViewHolderForAdapterPosition(bindingAdapterPosition)
                    if (selectedHolder is GamePreparationDefinitionViewHolder) {
                        selectedHolder.itemBackground?.setSelected(true)
                        selectedHolder.titleView?.setSelected(true)
                        selectedHolder.checkButton?.setChecked(true)
                    }
                    Logger.info(
                        "GamePreparationDefinitionDialogTag",
                        StringBuilders.build(StringBuilders.create().append("unSelectItem. position=").append(previousPosition))
                    )
                    ListProtector.get(adapter.definitions, previousPosition).isSelected = false
                    val previousHolder = adapter.recyclerView?.findViewHolderForAdapterPosition(previousPosition)
                    if (previousHolder is GamePreparationDefinitionViewHolder) {
                        previousHolder.itemBackground?.setSelected(false)
                        previousHolder.titleView?.setSelected(false)
                        previousHolder.checkButton?.setChecked(false)
                    }
                    adapter.selectedPosition = bindingAdapterPosition
                    adapter.listener.onDefinitionChanged()
                    adapter.isSwitching = false
                    if (GamePreparationDefinitionUtils.isSuggestionEnabled()) {
                        DataChannelGlobal.instance.setValue(SuggestedDefinitionStore::class.java, "")
                    }
                }
            }
        }

        @JvmStatic
        public fun onClick18(s: ACListenerS125S0200000_26, view: View) {
            val channel = s.f as DataChannel?
            channel?.postValue(DeleteStarCommentEvent::class.java, CommentArgs(s.s as StarCommentItem, "queue_list", false))
        }

        @JvmStatic
        public fun onClick19(s: ACListenerS125S0200000_26, view: View) {
            val dialog = s.f as FastGiftConfirmDialog
            val id = (s.s as Gift).id
            dialog.countdown?.cancel()
            dialog.statsReported = true
            GiftPrivilegeChecker.setConfirmed(true, dialog.confirmScene)
            dialog.dismissAllowingStateLoss()
            val setting = FeatureFlags.confirmedFastGiftIds
            val set: MutableSet<String> = setting.getValue() ?: HashSet()
            set.add(id.toString())
            setting.setValue(set)
        }

        @JvmStatic
        public fun onClick20(s: ACListenerS125S0200000_26, view: View) {
            val activity = s.f as LiveBroadcastActivity
            val bundle = s.s as Bundle?
            val pageId = LiveBroadcastActivity._pnsPageId
            activity.handleStartLive(bundle)
        }

        @JvmStatic
        public fun onClick21(s: ACListenerS125S0200000_26, view: View) {
            (s.f as (View) -> Any?).invoke(view)
            (s.s as GuidePopup).dismiss()
        }

        @JvmStatic
        public fun onClick22(s: ACListenerS125S0200000_26, view: View) {
            val panel = s.f as QuitGuidePanel
            val textView = s.s as ScalableTextView?
            if (textView != null) {
                val currentTextColor = textView.currentTextColor
                val animator = ValueAnimator.ofArgb(currentTextColor, -1, currentTextColor)
                animator.setDuration(180L)
                animator.setInterpolator(InterpolatorFactory.createEaseInterpolator())
                animator.addUpdateListener(AUListenerS239S0100000_3(textView, 40))
                animator.start()
            }
            panel.close(true)
            QuitGuideReporter.reportClick("quit", panel.enterFrom)
        }

        @JvmStatic
        public fun onClick23(s: ACListenerS125S0200000_26, view: View) {
            val tagItem = s.f as PlaybookEditorSelectableTagItem
            if (tagItem.selectable) {
                if (tagItem.selected) {
                    (s.s as PlaybookTagGroupViewHolder).listener.onTagDeselect(tagItem.groupId, tagItem.tagId)
                    return
                }
                (s.s as PlaybookTagGroupViewHolder).listener.onTagSelect(tagItem.groupId, tagItem.tagId)
                return
            }
            ToastUtils.show("Ignore... This tag has been selected")
        }

        @JvmStatic
        public fun onClick24(s: ACListenerS125S0200000_26, view: View) {
            val activity = s.f as HostActivity
            val viewModel = (s.s as GoPasswordlessAssem).getViewModel()
            viewModel.withState(AwS385S0200000_26(viewModel, activity, 65))
        }

        @JvmStatic
        public fun onClick25(s: ACListenerS125S0200000_26, view: View) {
            val onItemClick = (s.f as UserItemSelectionHolder).onItemClick
            val item = s.s as UserSelectionItem
            onItemClick.invoke(item, item.section != 2)
        }

        @JvmStatic
        public fun onClick26(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as PlaybookViewHolder
            val header = s.s as PlaybookDetailHeaderItem
            PlaybookEventReporter.reportClick(
                holder.pageType,
                "more",
                header.playbookId,
                if (holder.pageType == "create_preview") "create" else "edit",
                header.playbookType,
                null,
                null
            )
            if (header.canShowMore) {
                holder.showActions?.showMoreActions()
                return
            }
            ToastUtils.show(ResourceUtils.getStringResource(R.string.w_m))
        }

        @JvmStatic
        public fun onClick27(s: ACListenerS125S0200000_26, view: View) {
            val showActions = (s.f as PlaybookViewHolder).showActions
            showActions?.setExpanded(!(s.s as PlaybookDetailHeaderItem).expanded)
        }

        @JvmStatic
        public fun onClick28(s: ACListenerS125S0200000_26, view: View) {
            val listener = (s.f as PlaybookDetailTaskViewHolder).listener
            listener?.onTaskClick((s.s as PlaybookDetailTaskModel).task)
        }

        @JvmStatic
        public fun onClick29(s: ACListenerS125S0200000_26, view: View) {
            val listener = (s.f as PlaybookDetailTaskViewHolder).listener
            listener?.onTaskActionClick((s.s as PlaybookDetailTaskModel).task)
        }

        @JvmStatic
        public fun onClick30(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as DialogViewHolder
            if (holder.dialog == null) {
                val builder = LiveDialogBuilder(holder.itemView.context)
                builder.setTitle(R.string.v0_)
                builder.setMessage(R.string.v09)
                builder.setPositiveButton(R.string.v07, AcS487S0100000_26(s.s as HistoryClearHandler, 51))
                builder.setNegativeButton(R.string.v08, ClearHistoryCancelListener.INSTANCE)
                holder.dialog = builder.create()
            }
            val dialog = holder.dialog
            if (dialog != null && dialog.isShowing) {
                return
            }
            val liveDialog = holder.dialog
            if (liveDialog != null) {
                ViewUtils.showDialog(liveDialog)
            }
        }

        @JvmStatic
        public fun onClick31(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as HistorySugViewHolder
            holder.listener?.onSugClick(s.s as LiveSearchSugEntity)
            val event = LiveEventFactory.createEvent("livesdk_trending_words_click")
            val params = holder.buildReportParams()
            params.put("click_area", "trending")
            event.putAll(params)
            event.report()
        }

        @JvmStatic
        public fun onClick32(s: ACListenerS125S0200000_26, view: View) {
            view.setSelected(true)
            val item = s.f as MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem
            item.isSelected = true
            (s.s as PicStyleItemAdapter).onStyleSelected.invoke(item)
        }

        @JvmStatic
        public fun onClick33(s: ACListenerS125S0200000_26, view: View) {
            val cell = s.f as LiveReplyCellHolder
            ReplayReporter.reportClick(ReplayReporter.INSTANCE, "amplify", null, cell.reportParams, 2)
            val info = (s.s as AnchorReplaySettingsTab).info
            if (info != null) {
                val schema = info.schema
                if (schema != null) {
                    try {
                        ServiceLocator.getService(IActionHandlerService::class.java).handle(
                            cell.context,
                            UriProtector.parse(schema).buildUpon()
                                .appendQueryParameter(
                                    "region",
                                    ServiceManager.get().getService(IAccountService::class.java).getStoreRegionUpperCase()
                                )
                                .appendQueryParameter("enter_from", "live_replay_settings")
                                .appendQueryParameter("enter_from_page", ReplayReporter.enterFromPage)
                                .appendQueryParameter(
                                    "anchorId",
                                    UserService.getInstance().user().getCurrentUserId().toString()
                                ).build().toString()
                        )
                        return
                    } catch (e: Exception) {
                        ViewUtils.logException(e)
                    }
                }
            }
        }

        @JvmStatic
        public fun onClick34(s: ACListenerS125S0200000_26, view: View) {
            val channel = s.f as DataChannel?
            if (channel != null && channel.getValue(GiftTrayClickEnabledChannel::class.java) == true) {
                val holder = s.s as GiftTrayHolder
                val trayInfo = holder.trayInfo
                val message: GiftMessage? = trayInfo?.message
                val room = channel.getValue(RoomChannel::class.java) as Room?
                Analytics.onGiftTrayClick(holder.rootView.context, message, room)
            }
        }

        @JvmStatic
        public fun onClick35(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GiftTrayComboSection).sendGift(s.s as Context, "gift")
        }

        @JvmStatic
        public fun onClick36(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GiftTrayComboSection).sendGift(s.s as Context, "others")
        }

        @JvmStatic
        public fun onClick37(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GiftTrayComboSection).sendGift(s.s as Context, "others")
        }

        @JvmStatic
        public fun onClick38(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GiftTraySenderSection).sendGift(s.s as Context, "others")
        }

        @JvmStatic
        public fun onClick39(s: ACListenerS125S0200000_26, view: View) {
            var user: User? = null
            val provider = ScopedInjector.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as LinkSessionProvider?
            if (provider != null) {
                val session = provider.getSession()
                if (session != null) {
                    val list = session.getLinkedUsers()
                    if (list != null) {
                        val rankUser = s.f as GetShowRankResponse.ShowRankUser
                        var found: Any? = null
                        for (candidate in list) {
                            val mUser = (candidate as LinkPlayerInfo).mUser
                            if (mUser != null && mUser.id == rankUser.userId) {
                                found = candidate
                                break
                            }
                        }
                        val info = found as LinkPlayerInfo?
                        if (info != null) {
                            user = info.mUser
                        }
                    }
                }
            }
            val rankUser = s.f as GetShowRankResponse.ShowRankUser
            GuestShowdownAdapterHelper.openUserProfile(
                user,
                rankUser.userId,
                (s.s as ShowRankListAdapter).profileContext,
                "multiguest_liveshow_ranking",
                rankUser.order.toLong()
            )
        }

        @JvmStatic
        public fun onClick40(s: ACListenerS125S0200000_26, view: View) {
            (s.f as ShowRankListAdapter).onRankUserClick(s.s as GetShowRankResponse.ShowRankUser)
        }

        @JvmStatic
        public fun onClick41(s: ACListenerS125S0200000_26, view: View) {
            (s.f as ShowRankListAdapter).onRankUserClick(s.s as GetShowRankResponse.ShowRankUser)
        }

        @JvmStatic
        public fun onClick42(s: ACListenerS125S0200000_26, view: View) {
            val adapter = s.f as GuestRankListAdapter
            val rankUser = s.s as FanTicketRanklistResponse.RanklistUser
            if (adapter.fromDisconnectPopup) {
                val user = rankUser.user
                if (user != null) {
                    val id = user.id
                    GuestShowdownAdapterHelper.openUserProfile(rankUser.user, id, adapter.profileContext, "guest_ranking_popup", rankUser.index)
                }
                TopGuestReporter.reportDisconnectPopupClick(adapter.reportScene, "follow", adapter.linkMicId, adapter.rankType)
                return
            }
            val user = rankUser.user
            if (user != null) {
                val id = user.id
                GuestShowdownAdapterHelper.openUserProfile(
                    rankUser.user,
                    id,
                    adapter.profileContext,
                    if (adapter.isLiveShow) "multiguest_liveshow_ranking" else "guest_ranking",
                    rankUser.index
                )
            }
            TopGuestReporter.instance.reportGuestWindowClick(adapter.drawerReportInfo, adapter.reportScene, "guest_window", "follow")
        }

        @JvmStatic
        public fun onClick43(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GuestRankListAdapter).onRankUserClick(s.s as FanTicketRanklistResponse.RanklistUser)
            val adapter = s.f as GuestRankListAdapter
            if (adapter.fromDisconnectPopup) {
                TopGuestReporter.reportDisconnectPopupClick(adapter.reportScene, "user_profile", adapter.linkMicId, adapter.rankType)
                return
            }
            TopGuestReporter.instance.reportGuestWindowClick(adapter.drawerReportInfo, adapter.reportScene, "guest_window", "user_profile")
        }

        @JvmStatic
        public fun onClick44(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GuestRankListAdapter).onRankUserClick(s.s as FanTicketRanklistResponse.RanklistUser)
            val adapter = s.f as GuestRankListAdapter
            if (adapter.fromDisconnectPopup) {
                TopGuestReporter.reportDisconnectPopupClick(adapter.reportScene, "user_profile", adapter.linkMicId, adapter.rankType)
                return
            }
            TopGuestReporter.instance.reportGuestWindowClick(adapter.drawerReportInfo, adapter.reportScene, "guest_window", "user_profile")
        }

        @JvmStatic
        public fun onClick45(s: ACListenerS125S0200000_26, view: View) {
            (s.f as SearchSugViewHolder).listener?.onSugClick(s.s as LiveSearchSugEntity)
            (s.f as SearchSugViewHolder).reportClick("trending")
        }

        @JvmStatic
        public fun onClick46(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as EmojiItemViewHolder
            val item = s.s as ItemBinder
            holder.clickListener?.onItemClick(item)
        }

        @JvmStatic
        public fun onClick47(s: ACListenerS125S0200000_26, view: View) {
            (s.f as DrawableEmojiViewHolder).emojiSelectListener?.onItemClick(s.s as EmojiItem)
        }

        @JvmStatic
        public fun onClick48(s: ACListenerS125S0200000_26, view: View) {
            (s.f as DrawableEmojiViewHolder).emojiSelectListener?.onItemClick(s.s as EmojiItem)
        }

        @JvmStatic
        public fun onClick49(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as TextEmojiViewHolder
            val item = s.s as ItemBinder
            holder.clickListener?.onItemClick(item)
        }

        @JvmStatic
        public fun onClick50(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GuestShowdownAdapter).openUserProfile(s.s as GuestShowdownUser)
        }

        @JvmStatic
        public fun onClick51(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GuestShowdownAdapter).openUserProfile(s.s as GuestShowdownUser)
        }

        @JvmStatic
        public fun onClick52(s: ACListenerS125S0200000_26, view: View) {
            (s.f as PopupController).dismiss()
            (s.s as () -> Any?).invoke()
        }

        @JvmStatic
        public fun onClick53(s: ACListenerS125S0200000_26, view: View) {
            val template = s.f as NoticeboardTemplate
            if (template.draftVersion == 4) {
                val nodeUuid = template.nodeUuid
                if (nodeUuid != NoticeboardController.editingNodeUuid) {
                    CanvasTracker.reportAnchorPopupShow()
                    val holder = s.s as NoticeBoardTemplateViewHolder
                    val builder = LiveDialogBuilder(holder.itemView.context)
                    val setting = MultiguestNoticeboardV2Setting
                    builder.setTitle(if (setting.isPreviewEnable()) R.string.w8n else R.string.w8m)
                    builder.setMessage(if (setting.isPreviewEnable()) R.string.w8k else R.string.w8j)
                    val cancelListener = NoticeboardCancelListener.INSTANCE
                    builder.setNegativeButtonText(builder.context.resources.getString(R.string.w8l), cancelListener)
                    val confirmListener = AcS353S0200000_26(holder, template, 5)
                    builder.setPositiveButtonText(builder.context.resources.getString(R.string.w8o), confirmListener)
                    builder.cancelable = false
                    ViewUtils.showDialog(builder.create())
                    return
                }
            }
            (s.s as NoticeBoardTemplateViewHolder).onTemplateClick.invoke(template)
        }

        @JvmStatic
        public fun onClick54(s: ACListenerS125S0200000_26, view: View) {
            (s.f as GiftItemViewHolder).onSendClick(s.s as GiftActionListener)
        }

        @JvmStatic
        public fun onClick55(s: ACListenerS125S0200000_26, view: View) {
            val panel = s.f as MultiGuestSpotPanel
            panel.getViewModel().onSpotClick(panel, s.s as MultiGuestSpotView)
        }

        @JvmStatic
        public fun onClick56(s: ACListenerS125S0200000_26, view: View) {
            val dialog = s.s as GameDialog
            dialog.dismiss()
            DialogUtils.trackDismiss(dialog)
            (s.f as SelectionState).updateSelection("", false)
        }

        @JvmStatic
        public fun onClick57(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as TextHeaderTypeViewHolder
            val recordInfo = s.s as TextHeaderSelectedRecordInfo
            TextHeaderLogger.log("showMoreView", null, 3)
            val anchorView = holder.moreButton
            val popupView = ViewUtils.inflateLayout(R.layout.h_g, ViewUtils.getLayoutInflater(holder.contentView.context), null)
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth() - ViewHider.dpToPx(24), Int.MIN_VALUE),
                0
            )
            val measuredWidth = popupView.measuredWidth
            popupView.measuredHeight
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = anchorView.width + left
            val bottom = top + anchorView.height
            val x = if (!RtlUtils.isRtl(holder.contentView.context)) right - measuredWidth else left
            val window = PopupWindow(popupView, -2, -2, true)
            window.setOutsideTouchable(true)
            ViewUtils.showAtLocation(window, anchorView.rootView, 0, x, bottom)
            val firstAction: View = popupView.findViewById(R.id.wys)
            ViewUtils.setOnClickListener(ACListenerS98S0300000_26(window, holder, recordInfo, 11), firstAction)
            val secondAction: View = popupView.findViewById(R.id.wyq)
            ViewUtils.setOnClickListener(ACListenerS98S0300000_26(window, holder, recordInfo, 12), secondAction)
        }

        @JvmStatic
        public fun onClick58(s: ACListenerS125S0200000_26, view: View) {
            val holder = s.f as UserItemViewHolder
            holder.itemView.setSelected(true)
            val bindingAdapter = holder.bindingAdapter
            if (bindingAdapter is UserItemAdapter) {
                val userItem = s.s as UserItemData
                bindingAdapter.itemListener?.onUserItemClick(userItem)
            }
        }

        @JvmStatic
        public fun onClick59(s: ACListenerS125S0200000_26, view: View) {
            val listener = (s.f as PlaybookEditorViewHolder).listener
            listener?.onStepClick((s.s as PlaybookEditorStepItem).playbookStep)
        }

        @JvmStatic
        public fun onClick60(s: ACListenerS125S0200000_26, view: View) {
            val adapter = s.f as GiftPageAdapter
            val item = s.s as GiftPageItem
            val tabId = view.tag as Int
            val selectedTabId = adapter.selectedTabId
            if (tabId == selectedTabId) {
                if (tabId == 1) {
                    GiftPanelReporter.instance.reportSortClick(item.sortState, item.pageName, null)
                    val nextState = item.sortState.nextState()
                    item.sortState = nextState
                    item.sortIndex = if (adapter.viewModel != null) GiftPanelViewModel.computeSortIndex(tabId, nextState) else 0
                    val viewModel = adapter.viewModel
                    if (viewModel != null) {
                        viewModel.sortStateData?.setValue(item.sortState)
                    }
                    adapter.switchTab(tabId, true)
                }
                return
            }
            val previousTab = adapter.selectedTabView
            if (previousTab != null && previousTab is TextView) {
                previousTab.setTextColor(ColorProtector.parseColor("#88FFFFFF"))
            }
            adapter.selectedTabView = view
            if (view is TextView) {
                view.setTextColor(ColorProtector.parseColor("#E6FFFFFF"))
            }
            if (tabId == 15) {
                FeatureFlags.showFansClubRedDot.setValue(false)
                ServiceLocator.getService(IFansClubService::class.java).onFansClubTabClick()
            }
            adapter.switchTab(tabId, false)
        }

        @JvmStatic
        public fun onClick61(s: ACListenerS125S0200000_26, view: View) {
            (s.f as StickerViewHolder).onItemClick.invoke(s.s as NoticeItem)
        }

        @JvmStatic
        public fun onClick62(s: ACListenerS125S0200000_26, view: View) {
            (s.f as ItemViewHolder).onItemClick.invoke(s.s as PickerItem)
        }

        @JvmStatic
        public fun onClick63(s: ACListenerS125S0200000_26, view: View) {
            ServiceLocator.getService(IHybridContainerService::class.java)
                .createSparkContext(
                    (s.f as GiftGroupHeaderViewHolder).headerView.context,
                    (s.s as GiftBannerItem).schemaUrl,
                    AFwS261S0000000_26.`get$arr$`(210)
                )
        }

        @JvmStatic
        public fun onClick7Placeholder() {
        }
    }
}
