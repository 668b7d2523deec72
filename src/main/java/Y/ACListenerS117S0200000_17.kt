package Y

import X.ActionButton4
import X.ActivityResolver2
import X.ActivityUtils4
import X.AddSlotConfirmListener
import X.AnchorGrowTaskType
import X.AnimationHandle
import X.ApiHolder3
import X.AppContextProvider3
import X.BackpackDataKey
import X.BanCapability
import X.BannerCallback
import X.BoostCardView
import X.BubbleContent
import X.BubbleDismissHelper
import X.BubbleView
import X.BusinessSlotSheetBehavior
import X.CardActionBinder
import X.CardClickBinder
import X.CenterTransform
import X.ConfirmDialogBuilder
import X.ConvertGameKey
import X.CueTrackerUtil
import X.DeleteStarCommentParams
import X.DiamondQuery
import X.DialogBuilder3
import X.DialogButton
import X.DialogButtonConfig
import X.DialogConfig4
import X.DialogLogInfo
import X.DialogTracker3
import X.DualDeviceChecker
import X.DualDeviceSettingBehavior
import X.EmoteEditParams
import X.EmoteEditType
import X.EmoteGridViewHolder
import X.EmoteHeaderViewHolder
import X.EmoteViewHolder
import X.EncodedString
import X.EventFactory
import X.EventLogger13
import X.EventParamsBuilder
import X.FeatureEntranceCallback
import X.FragmentManagerChannel
import X.GrowthTask
import X.GrowthTaskWidget
import X.GuidanceConfig2
import X.HostActivity
import X.ImageParams2
import X.IntentHelper
import X.ItemPayload
import X.LiveCenterCard
import X.LiveCenterHost
import X.LiveCenterListener
import X.LiveCenterModule
import X.LiveCenterPanel
import X.LiveExtensions
import X.LiveJourneyReporter
import X.LiveJourneyWidget
import X.LiveSourceTracker
import X.LiveWebPageConfig
import X.LiveWebPageOpener
import X.LopUtil
import X.MapUtils5
import X.MenuItemSpec
import X.ModeratorChecker
import X.PinCardCard
import X.PinCardHandlerBase
import X.PinCardRef
import X.PollSettingState
import X.PollTracker
import X.PopupAnchorHelper
import X.PopupWindowHolder2
import X.ProgressDialogBuilder
import X.QuestionCardHolder
import X.QuickModeConfig
import X.QuickTextPollConfig
import X.RechargeBubbleWidget
import X.RechargePushBubbleData
import X.RedDotType2
import X.RemindMessageHolder
import X.ResponseMapper2
import X.SafFragment
import X.SafeNumberParser
import X.ScheduleReporter
import X.SchemaSourceParamsData
import X.ScreenCastTracker
import X.ServiceLocator26
import X.SlotDialogCancelListener
import X.SlotExtra
import X.SlotLocation
import X.SlotPresenterL3
import X.SlotTracker
import X.SourceTypeChannel
import X.StarComment
import X.StarCommentAdapter
import X.StarCommentItem
import X.StarCommentViewHolder
import X.StartBroadcastConfig
import X.SubscribeEntranceData
import X.SubscribeEntranceViewHolder
import X.SubscribeHelper3
import X.TaskLauncher
import X.TextUtils6
import X.ToastUtils
import X.ToolbarItemBehavior
import X.ValueBox
import X.ViewItem
import X.ViewUtils2
import X.ViewUtils5
import X.ViolationRecordWidget
import X.WebViewLoader
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS568S0100000_6
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.model.UnifiedBannerData
import com.bytedance.android.live.browser.IBrowserService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.RechargeBackpackBubbleEvent
import com.bytedance.android.live.pin.widget.BaseCommentPinnedWidget
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.FrameL2SlotWidget
import com.bytedance.android.live.slot.FreeFrameSlotWidget
import com.bytedance.android.live.slot.HighPrioritySlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.api.revenue.starcomment.DeleteStarCommentEvent
import com.bytedance.android.livesdk.broadcast.preview.PreviewLiveJourneyBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBaseSlotWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSeeMoreDetailWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.livestudio.PreviewLiveStudioPageWidgetV2
import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveCastStateChannel
import com.bytedance.android.livesdk.interaction.InteractionFeaturesDialog
import com.bytedance.android.livesdk.interaction.LiveInteractionFeaturesFragment
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDSAUrlSetting
import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.android.livesdk.model.RoomStickerAuditInfo
import com.bytedance.android.livesdk.model.message.Question
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageListPreviewDialogFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData
import webcast.data.BagItem
import webcast.data.RealtimeViolationRecord

// Shared click listener: [tag] selects the action, [first] and [second] hold the values it works on.
open class ACListenerS117S0200000_17(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val tag: Int
) : View.OnClickListener {
    final override fun onClick(view: View) {
        when (tag) {
            0 -> (second as Function1<Any?, Unit>).invoke((first as BaseCommentPinnedWidget).pinnedContent)
            1 -> {
                val clickHandler = (second as IFrameSlot).getClickHandler()
                if (clickHandler != null) {
                    clickHandler.handleClick(view, "during_live")
                } else if (!TextUtils.isEmpty((second as IFrameSlot).getScheme())) {
                    ServiceLocator26.getService(IHostAction::class.java).openLiveBrowser((second as IFrameSlot).getScheme(), Bundle(), (first as FreeFrameSlotWidget).getContext())
                }
            }
            2 -> {
                val clickHandler = (second as IFrameSlot).getClickHandler()
                if (clickHandler != null) {
                    clickHandler.handleClick((first as HighPrioritySlotWidget).slotView, "during_live")
                } else if (!TextUtils.isEmpty((second as IFrameSlot).getScheme())) {
                    ServiceLocator26.getService(IHostAction::class.java).openLiveBrowser((second as IFrameSlot).getScheme(), Bundle(), (first as HighPrioritySlotWidget).getContext())
                }
            }
            3 -> {
                val clickHandler = (second as IFrameSlot).getClickHandler()
                if (clickHandler != null) {
                    clickHandler.handleClick(((first as AObserverS181S0200000_17).l1 as FrameL2SlotWidget).slotView, "during_live")
                } else if (!TextUtils.isEmpty((second as IFrameSlot).getScheme())) {
                    ServiceLocator26.getService(IHostAction::class.java).openLiveBrowser((second as IFrameSlot).getScheme(), Bundle(), ((first as AObserverS181S0200000_17).l1 as FrameL2SlotWidget).getContext())
                }
            }
            4 -> {
                if (!(second as PreviewBaseSlotWidget).isClickDisabled()) {
                    val slot = ((first as SlotPresenterL3).getSlot() as IIconSlot)
                    val clickHandler: AnimationHandle? = slot.getClickHandler()
                    val extra: SlotExtra? = (second as PreviewBaseSlotWidget).getSlotExtra()
                    extra?.hide()
                    if (clickHandler != null) {
                        clickHandler.handleClick((second as PreviewBaseSlotWidget).iconView, "before_live")
                    } else {
                        val scheme = slot.getScheme()
                        if (!TextUtils.isEmpty(scheme)) {
                            val actionHandler = AppContextProvider3.getActionHandler()
                            val activity = (second as PreviewBaseSlotWidget).widgetCallback?.getFragment()?.getActivity()
                            slot.getScheme()
                            actionHandler.handleWithoutHost(activity, UriProtector.parse(scheme).toString())
                        }
                    }
                    (second as PreviewBaseSlotWidget).onSlotClicked()
                    SlotTracker.logClick(first as SlotPresenterL3)
                }
            }
            5 -> {
                (second as PreviewSeeMoreDetailWidget).logItemClick("get_access", true)
                LiveSourceTracker.logEvent(
                    (second as PreviewSeeMoreDetailWidget).livePermission,
                    (second as PreviewSeeMoreDetailWidget).dataChannel?.get(SourceTypeChannel::class.java) as String?,
                    "click",
                    "get_access"
                )
                if ((second as PreviewSeeMoreDetailWidget).accessInfo == null && (second as PreviewSeeMoreDetailWidget).canRequestAccess) {
                    (second as PreviewSeeMoreDetailWidget).accessRequested = true
                    (first as ActionButton4).showAccessGuide()
                } else {
                    (second as PreviewSeeMoreDetailWidget).showAccessPanel()
                }
            }
            6 -> {
                (second as PreviewSeeMoreDetailWidget).logItemClick("get_download_link", true)
                LiveSourceTracker.logEvent(
                    (second as PreviewSeeMoreDetailWidget).livePermission,
                    (second as PreviewSeeMoreDetailWidget).dataChannel?.get(SourceTypeChannel::class.java) as String?,
                    "click",
                    "get_download_link"
                )
                val messageId: String = ((second as PreviewSeeMoreDetailWidget).dataChannel?.get(ConvertGameKey::class.java) as SchemaSourceParamsData?)?.messageId ?: "0"
                LiveSourceTracker.openStudioDownload((first as ActionButton4).getContext(), messageId, (second as PreviewSeeMoreDetailWidget).dataChannel?.get(SourceTypeChannel::class.java) as String?)
                val event = EventFactory.create("livesdk_live_studio_download_ticket_click")
                event.param(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
                event.param(if (SafeNumberParser.parse(messageId) <= 0) 0 else 1, "from_message")
                event.send()
            }
            7 -> {
                (second as LiveInteractionFeaturesFragment).dismissPanel()
                (first as FeatureEntranceCallback).onFeatureSelected((second as LiveInteractionFeaturesFragment).featureData)
            }
            8 -> {
                (second as LiveInteractionFeaturesFragment).dismissPanel()
                (first as BannerCallback).onFeatureSelected((second as LiveInteractionFeaturesFragment).featureData)
            }
            9 -> {
                (second as LiveInteractionFeaturesFragment).hidePanel()
                (first as LiveCenterListener).onClick(view)
            }
            10 -> {
                (second as AbsPollWidget).onEndPollClick()
                val widget = second as AbsPollWidget
                val settingEnabled = PollSettingState.enabled
                val confirmAction = AwS544S0100000_17(first as ActionButton4, 157)
                val builder = DialogBuilder3(widget.context)
                if (settingEnabled) {
                    builder.setMessage(R.string.o3_)
                } else {
                    builder.setMessage(R.string.o39)
                }
                builder.setNegativeButton(widget.context.getString(R.string.o38), AcS485S0100000_17(widget, 19))
                builder.setPositiveButton(widget.context.getString(R.string.o36), AcS352S0200000_17(confirmAction, widget, 7))
                ViewUtils2.showDialog(builder.build())
            }
            11 -> {
                var event = EventFactory.create("livesdk_anchor_subscription_highlight_page_edit_click")
                (second as SpotlightImageListPreviewDialogFragment).appendLogParams(event)
                event.param((second as SpotlightImageListPreviewDialogFragment).showEntrance, "show_entrance")
                event.send()
                event = EventFactory.create("livesdk_anchor_subscription_highlight_edit_page_show")
                (second as SpotlightImageListPreviewDialogFragment).appendLogParams(event)
                event.param((second as SpotlightImageListPreviewDialogFragment).showEntrance, "show_entrance")
                event.param("edit_page", "click_position")
                event.param((second as SpotlightImageListPreviewDialogFragment).images.size, "picture_quantity")
                event.send()
                ServiceLocator26.getService(IHostSubscription::class.java).openImageEditor(EmoteEditParams(
                    (first as HostActivity).supportFragmentManager,
                    CenterTransform.NO_CHANGE,
                    EmoteEditType.BITMAP,
                    2,
                    MapUtils5.emptyMap(),
                    ImageParams2.DEFAULT,
                    false,
                    ListProtector.get((second as SpotlightImageListPreviewDialogFragment).images, (second as SpotlightImageListPreviewDialogFragment).currentIndex),
                    null,
                    null,
                    ViewUtils5((second as SpotlightImageListPreviewDialogFragment)),
                    1856
                ), (second as SpotlightImageListPreviewDialogFragment).showEntrance)
            }
            12 -> {
                val behavior = second as BusinessSlotSheetBehavior
                val slot = first as SlotPresenterL3
                if (behavior.slotLocation == SlotLocation.SLOT_LIVE_ANCHOR_TOOLBAR) {
                    val slotClickListener = (slot as? AbsSlotWidget)?.slotClickListener
                    if (slotClickListener != null) {
                        slotClickListener.onSlotClick(slot, (slot as? AbsSlotWidget)?.viewModel as IIconSlot.SlotViewModel?)
                    }
                    (slot.getSlot() as IIconSlot).getClickHandler()?.handleClick(view, "during_live_dialog_item")
                    behavior.sheet.dismissAllowingStateLoss()
                } else {
                    var addedSlotKey: String? = ""
                    var hasAddedSlot = false
                    for (other in behavior.slotWidgets as ArrayList<SlotPresenterL3>) {
                        if (other != slot) {
                            val model = (other as? AbsSlotWidget)?.viewModel
                            if (model is IIconSlot.SlotViewModel) {
                                val value = model.contentText?.getValue() as String?
                                if (value != null && value.length != 0) {
                                    addedSlotKey = other.getSlotKey()
                                    hasAddedSlot = true
                                }
                            }
                        }
                    }
                    // Another business slot is already set up, or the shop is: ask before replacing it.
                    var showReplaceDialog = hasAddedSlot
                    if (!hasAddedSlot && behavior.hasShop) {
                        addedSlotKey = "ec_shop"
                        showReplaceDialog = true
                    }
                    if (showReplaceDialog) {
                        val slotKey = slot.getSlotKey()
                        val title = behavior.sheet.getContext()?.getString(R.string.rwg, behavior.getDisplayName(slotKey))
                        val messageSlotKey = slot.getSlotKey()
                        val message = behavior.sheet.getContext()?.getString(R.string.rwf, behavior.getDisplayName(messageSlotKey), behavior.getDisplayName(addedSlotKey))
                        val builder = ConfirmDialogBuilder(behavior.sheet.getContext())
                        builder.cancelable = false
                        val progressBuilder = ProgressDialogBuilder(behavior.sheet.getContext())
                        progressBuilder.cancelable = false
                        val progressDialog = progressBuilder.build()
                        builder.title = title
                        builder.message = message
                        builder.setPositiveButton(R.string.w9, AddSlotConfirmListener(behavior, slot, progressDialog, view), true)
                        builder.setNegativeButton(R.string.x_, SlotDialogCancelListener(behavior, slot, 2), true)
                        ViewUtils2.showConfirmDialog(builder.build())
                        val showParams = EventParamsBuilder()
                        showParams.put("anchor_id", ServiceManager.get().getService(IUserService::class.java).getCurrentUserID())
                        showParams.put("room_id", behavior.logParams.getRoomId())
                        showParams.put("live_status", behavior.logParams.liveStatus)
                        val popupType = when (slot.getSlotKey()) {
                            "business_links" -> "link"
                            "ec_shop" -> "shop"
                            "live_paid_series" -> "paid_content"
                            "game_partnership" -> "game_partnership"
                            "ba_leads_gen" -> "lead_gen"
                            else -> ""
                        }
                        showParams.put("popup_type", popupType)
                        showParams.put("enter_from_merge", behavior.logParams.enterFromMerge)
                        showParams.put("enter_method", behavior.logParams.enterMethod)
                        EventLogger13.log("livesdk_LIVE_popup_show", showParams.map)
                        val addParams = EventParamsBuilder()
                        addParams.put("author_id", ServiceManager.get().getService(IUserService::class.java).getCurrentUserID())
                        addParams.put("room_id", behavior.logParams.getRoomId())
                        addParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
                        addParams.put("live_status", behavior.logParams.liveStatus)
                        addParams.put("page_name", "business_add_popup")
                        val addPopupType = when (slot.getSlotKey()) {
                            "game_partnership" -> "game_partnership"
                            "ec_shop" -> "add_products"
                            "business_links" -> "add_links"
                            else -> ""
                        }
                        addParams.put("popup_type", addPopupType)
                        EventLogger13.log("livesdk_tiktokec_add_button_popup_show", addParams.map)
                    } else {
                        (slot.getSlot() as IIconSlot).getClickHandler()?.handleClick(view, "before_live_dialog_item")
                    }
                }
                val clickParams = EventParamsBuilder()
                clickParams.put("author_id", ServiceManager.get().getService(IUserService::class.java).getCurrentUserID())
                clickParams.put("room_id", behavior.logParams.getRoomId())
                clickParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
                clickParams.put("live_status", behavior.logParams.liveStatus)
                clickParams.put("page_name", "business_action_sheet")
                val clickedSlotKey = slot.getSlotKey()
                clickParams.put("button_for", if ("business_links" != clickedSlotKey) (if ("ec_shop" == clickedSlotKey) "add_products" else "") else "add_links")
                EventLogger13.log("livesdk_tiktokec_action_sheet_click", clickParams.map)
                behavior.sheet.dismiss()
            }
            13 -> (second as QuestionCardHolder).openProfile((first as Question).user, "head")
            14 -> (second as QuestionCardHolder).openProfile((first as Question).user, "name")
            15 -> {
                if (LiveExtensions.isTrue((second as RealtimeViolationRecord).appealInfo?.showAppeal) && (second as RealtimeViolationRecord).appealInfo?.appealStatus == 0) {
                    CueTrackerUtil.report(CueTrackerUtil.INSTANCE, (first as ViolationRecordWidget).channel, LiveCenterModule.PUNISH.getReportName(), "click", null, 0, null, null, 120)
                    (first as ViolationRecordWidget).markNoNeedAppeal((second as RealtimeViolationRecord))
                    ToastUtils.showToast(R.string.pny)
                    ScheduleReporter.report((first as ViolationRecordWidget).channel, (second as RealtimeViolationRecord).punishInfo?.punishId, "no_need_appeal")
                }
            }
            16 -> {
                CueTrackerUtil.report(CueTrackerUtil.INSTANCE, (second as GrowthTaskWidget).channel, LiveCenterModule.GROWTH.getReportName(), "click", null, 0, null, null, 120)
                val taskType = (first as GrowthTask).taskType
                if (taskType == AnchorGrowTaskType.GROWTH_TASK_TYPE) {
                    ApiHolder3.get().getTaskApi().receiveReward((first as GrowthTask).taskId).LJIIL(ResponseMapper2()).LJJLJ(AfS149S0200000_17(first as GrowthTask, second as GrowthTaskWidget, 13), AfS149S0200000_17(first as GrowthTask, second as GrowthTaskWidget, 14))
                } else if (taskType == AnchorGrowTaskType.INSTANCE_TASK_TYPE) {
                    ApiHolder3.get().getTaskApi().receiveInstanceReward((first as GrowthTask).instanceId).LJIIL(ResponseMapper2()).LJJLJ(AfS149S0200000_17(first as GrowthTask, second as GrowthTaskWidget, 15), AfS149S0200000_17(first as GrowthTask, second as GrowthTaskWidget, 16))
                }
            }
            17 -> {
                val sheet = (second as LiveSheetFragment)
                val listener = (first as View.OnClickListener)
                listener.onClick(view)
                sheet.sheetController.dismiss()
            }
            18 -> {
                if (!(second as LiveJourneyWidget).isJumping) {
                    (second as LiveJourneyWidget).isJumping = true
                    ViewUtils2.postDelayed(2000L, TaskLauncher.getExecutor(), ARunnableS102S0100000_17((second as LiveJourneyWidget), 170))
                    val detailData: RealtimeLiveCenterDetailData? = (first as LiveCenterHost).getDetailData()
                    if (detailData != null) {
                        val liveJourneyInfo = detailData.liveJourneyInfo
                        if (liveJourneyInfo != null) {
                            val jumpUrl = liveJourneyInfo.jumpUrl
                            if (jumpUrl != null) {
                                val context: Context? = (second as LiveJourneyWidget).containerView.getContext()
                                ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, jumpUrl)
                            }
                        }
                    }
                    val position = (second as LiveJourneyWidget).position + 2
                    (second as LiveJourneyWidget).getAdapter().getItemCount()
                    LiveJourneyReporter.report(first as LiveCenterHost, "click_others", position)
                }
            }
            19 -> {
                LopUtil.resetSession()
                (second as LiveCenterHost).refresh()
                LopUtil.log("click", "", "", "refresh")
                LiveCenterPanel.onRefresh(view.getContext())
            }
            20 -> {
                val item = first as ViewItem?
                if (item != null) {
                    (second as PopupAnchorHelper).showAt(item.view)
                }
            }
            21 -> (second as PopupAnchorHelper).showAt((first as View))
            22 -> {
                val schema: String? = (second as NewTopRightBannerWidget).getBannerSchema((first as BannerInRoom))
                if (schema != null && schema.length != 0) {
                    (second as NewTopRightBannerWidget).buildBannerEvent((first as BannerInRoom), "banner_click").send()
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle((second as NewTopRightBannerWidget).context, schema)
                }
            }
            23 -> {
                (second as ToolbarItemBehavior).onItemClick((second as ToolbarItemBehavior).anchorView?.getContext())
                if (!(second as ToolbarItemBehavior).keepPopup) {
                    (first as DataChannel?)?.post(DismissToolbarPopEvent::class.java)
                }
            }
            24 -> {
                val bubbleParams = MapUtils5.mapOf(Pair("coins_left_in_bubble", (second as RechargePushBubbleData).coinsLeftInBubble.toString()), Pair("threshold_coins", (second as RechargePushBubbleData).thresholdCoins.toString()), Pair("coins_left_in_notification", (second as RechargePushBubbleData).coinsLeftInNotification.toString()))
                val event = EventFactory.create("livesdk_recharge_push_bubble_click")
                event.withDataChannel((first as RechargeBubbleWidget).channel)
                event.params(bubbleParams)
                event.send()
                (first as RechargeBubbleWidget).bubbleView
                    ?.let { bubbleView -> ActivityUtils4.findFragmentManager(bubbleView, true) }
                    ?.let { fragmentManager: FragmentManager ->
                        val bundle = Bundle()
                        ViewUtils2.putString("key_charge_reason", "push_bubble", bundle)
                        val rechargeCallback = DiamondQuery()
                        ServiceLocator26.getService(IWalletService::class.java).createRechargeDialogFragment(
                            (first as RechargeBubbleWidget).bubbleView?.getContext(),
                            null,
                            bundle,
                            rechargeCallback
                        )
                            ?.show(fragmentManager, "LiveWalletRechargeReminder")
                    }
            }
            25 -> {
                (second as RechargeBubbleWidget).logBubbleClick(2, (first as RechargeBackpackBubbleEvent).getGuideTypeTooltipTypePair().first as String, (first as RechargeBackpackBubbleEvent).getGiftId().toString(), "")
                if ((first as RechargeBackpackBubbleEvent).getGuideTypeTooltipTypePair().first == GuidanceConfig2.GIFT_GUIDE_FIRST_RECHARGE_BACKPACK_GIFT_NOTICE_BUBBLE.getValue()) {
                    val bagList = DataChannelGlobal.INSTANCE.get(BackpackDataKey::class.java) as List<BagItem>?
                    if (bagList != null) {
                        val bagItem = bagList.firstOrNull { it.itemType == 100 && it.available }
                        if (bagItem != null) {
                            GiftService.INSTANCE.openGiftDialog("match", 100L, bagItem.itemId, null)
                        }
                    }
                }
            }
            26 -> (first as CardClickBinder).onItemClick.invoke((second as LiveCenterCard))
            27 -> {
                val dataChannel = (second as LiveCenterHost).getDataChannel()
                CueTrackerUtil.report(CueTrackerUtil.INSTANCE, dataChannel, "flare_cards", "click", null, 0, null, null, 120)
                var event = EventFactory.create("livesdk_boost_card_know_more_click")
                event.withDataChannel(dataChannel)
                event.send()
                event = EventFactory.create("livesdk_boost_card_know_more_show")
                event.withDataChannel((second as LiveCenterHost).getDataChannel())
                event.send()
                ServiceLocator26.getService(IActionHandlerService::class.java).handle((first as BoostCardView).getContext(), "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Flive%2Fpages%2Flive-center%2Fboost-guide%2Ftemplate.js&type=popup&gravity=bottom&height=484&use_spark=1&variable_height=90%25&radius=16rpx")
            }
            28 -> (first as CardActionBinder).onItemClick.invoke((second as LiveCenterCard))
            29 -> {
                (second as PreviewSeeMoreDetailWidget).logItemClick("cast", true)
                if (StartBroadcastConfig.useFragment) {
                    val startFragment: SafFragment? = AppContextProvider3.getBroadcastService().createStartBroadcastFragment(4)
                    if (startFragment == null) {
                        return
                    }
                    val arguments = (startFragment as? Fragment)?.getArguments() ?: Bundle()
                    ViewUtils2.putString("screen_cast_type_from", "live_take_page_LS", arguments)
                    ActivityUtils4.getContainer(ActivityResolver2.getActivity((first as ActionButton4).getContext()))?.let { container ->
                        ActivityUtils4.showFragment(container, startFragment, -1, arguments, 0, null, 24)
                    }
                } else {
                    (first as ActionButton4).getContext()?.let { context: Context ->
                        LiveExtensions.findActivity(context)
                            ?.let { activity ->
                                val intent: Intent = AppContextProvider3.getBroadcastService().createStartBroadcastIntent(activity, 4)
                                val bundle = Bundle()
                                ViewUtils2.putString("screen_cast_type_from", "live_take_page_LS", bundle)
                                intent.putExtras(bundle)
                                val startContext = (first as ActionButton4).getContext()
                                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(startContext, intent, "Context_startActivity_1")
                                IntentHelper.prepare(intent, startContext)
                                TextUtils6.startActivity(startContext, intent, EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQo+Qr413fkoIMliD4i/D4BztWV+xatDf5wLO", null))
                            }
                    }
                }
                ScreenCastTracker.logCastClick(
                    (second as PreviewSeeMoreDetailWidget).dataChannel,
                    "live_take_page_LS",
                    true,
                    DataChannelGlobal.INSTANCE.get(LiveCastStateChannel::class.java) == java.lang.Boolean.TRUE
                )
            }
            30 -> (LiveDSAUrlSetting.INSTANCE.appendQuery("violation_id", (second as RoomStickerAuditInfo).violationId.toString()) ?: return)
                .let { url ->
                    WebViewLoader.open(ServiceLocator26.getService(IHybridContainerService::class.java), (first as View).getContext(), url)
                }
            31 -> (LiveDSAUrlSetting.INSTANCE.appendQuery("violation_id", (second as RoomStickerAuditInfo).violationId.toString()) ?: return)
                .let { url ->
                    WebViewLoader.open(ServiceLocator26.getService(IHybridContainerService::class.java), (first as View).getContext(), url)
                }
            32 -> {
                (second as MenuItemSpec).clickListener.onClick(view)
                (first as PopupWindowHolder2).dismissReason = 7
                (first as PopupWindowHolder2).dismiss()
            }
            33 -> {
                (second as Function0<Unit>?)?.invoke()
                (first as PinCardRef).onCardClick?.invoke(PinCardCard.LIVE_LEADS_GEN, PinCardHandlerBase.BUTTON)
            }
            34 -> {
                (second as DualDeviceSettingBehavior).handleClick(view)
                if (DualDeviceChecker.isDualDevice()) {
                    (first as DataChannel?)?.post(DismissToolbarPopEvent::class.java)
                    (first as DataChannel?)?.post(CloseLiveHostSettingSheet::class.java, "game_dual")
                }
            }
            35 -> {
                (second as StarCommentAdapter).host?.dataChannel?.post(DeleteStarCommentEvent::class.java, DeleteStarCommentParams((((first as StarCommentViewHolder).item as StarCommentItem).comment as StarComment), "comment_area", false))
            }
            36 -> {
                val dialog = (second as LiveDialog)
                val button = (first as DialogButton)
                button.listener.onClick(dialog)
                if (button.getType() == 1) {
                    if (dialog.reportEnabled) {
                        DialogTracker3.logPositiveClick(dialog.reportKey, DialogLogInfo(dialog.getTitleText(), dialog.getContentText(), dialog.getPositiveText(), dialog.getNegativeText(), dialog.scene, dialog.extraInfo))
                    }
                } else if (button.getType() == 2 && dialog.reportEnabled) {
                    DialogTracker3.logNegativeClick(dialog.reportKey, DialogLogInfo(dialog.getTitleText(), dialog.getContentText(), dialog.getPositiveText(), dialog.getNegativeText(), dialog.scene, dialog.extraInfo))
                }
            }
            37 -> {
                val dialog = (second as LiveDialog)
                (first as DialogConfig4).listener.onClick(dialog)
            }
            38 -> (second as DialogButtonConfig).clickListener.onClick((first as DialogInterface))
            39 -> BubbleDismissHelper.dismiss((second as ValueBox<*>).element as BubbleContent, (first as BubbleView), true)
            40 -> BubbleDismissHelper.dismiss((second as ValueBox<*>).element as BubbleContent, (first as BubbleView), true)
            41 -> BubbleDismissHelper.dismiss((second as ValueBox<*>).element as BubbleContent, (first as BubbleView), true)
            42 -> {
                ServiceLocator26.getService(IBrowserService::class.java).warmUp()
                val context = (second as RemindMessageHolder).view.getContext()
                (first as RemindMessage).tipUrl.let {
                    val config = LiveWebPageConfig(it)
                    config.isFullScreen = true
                    LiveWebPageOpener.open(context, config)
                }
            }
            43 -> {
                val dialog = (second as PollAndGiftVoteDialog)
                PollTracker.logTemplateClick(dialog.dataChannel, dialog.enterFrom, dialog.room?.getStreamType()?.logStreamingType, "custom", RedDotExtensionKt.hasRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_CUSTOM_POLL_TEMPLATE_OPTIMIZATION_SELECT))
                if (dialog.currentType != -1 && dialog.currentType != 3 && dialog.currentType != 2) {
                    ToastUtils.showToast(R.string.ve2)
                } else if ((dialog.dataChannel?.get(LiveBanCapabilityChannel::class.java) as BanCapability?)?.banned == true) {
                    ToastUtils.showToast(R.string.pod)
                } else {
                    RedDotExtensionKt.clearRedDot(RedDotType2.RED_DOT_LIVE_BROADCAST_CUSTOM_POLL_TEMPLATE_OPTIMIZATION_SELECT)
                    val type = first as Int?
                    if (type != null && type == 2) {
                        dialog.openGiftVotePanel()
                    } else if (type != null && type == 3) {
                        dialog.openPollPanel()
                    } else {
                        ServiceLocator26.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(dialog.dataChannel, AFwS245S0000000_17.`get$arr$`(79), AwS568S0100000_6(dialog, 557), AFwS245S0000000_17.`get$arr$`(80), dialog.getString(R.string.pgf), java.lang.Boolean.TRUE)
                    }
                }
            }
            44 -> {
                PollTracker.logPollClick((second as PollAndGiftVoteDialog).dataChannel, (second as PollAndGiftVoteDialog).enterFrom, "normal_poll", false)
                if (QuickTextPollConfig.isEnabled((second as PollAndGiftVoteDialog).room)) {
                    PollTracker.logTemplateClick((second as PollAndGiftVoteDialog).dataChannel, (second as PollAndGiftVoteDialog).enterFrom, (second as PollAndGiftVoteDialog).room?.getStreamType()?.logStreamingType, "quick_text_poll", false)
                }
                ServiceLocator26.getService(IBroadcastService::class.java).disableFunctionAccordingLevel((second as PollAndGiftVoteDialog).dataChannel, AFwS245S0000000_17.`get$arr$`(83), AwS376S0200000_17((first as View), (second as PollAndGiftVoteDialog), 54), AFwS245S0000000_17.`get$arr$`(84), (second as PollAndGiftVoteDialog).getString(R.string.pgf), java.lang.Boolean.TRUE)
            }
            45 -> {
                LiveSourceTracker.logEvent((second as PreviewLiveStudioPageWidgetV2).livePermission, (second as PreviewLiveStudioPageWidgetV2).dataChannel.get(SourceTypeChannel::class.java) as String?, "click", PreviewSeeMoreDetailWidget.LIVE_STUDIO_ELEMENT)
                val messageId: String = ((second as PreviewLiveStudioPageWidgetV2).dataChannel?.get(ConvertGameKey::class.java) as SchemaSourceParamsData?)?.messageId ?: "0"
                LiveSourceTracker.openStudioDownload((first as View).getContext(), messageId, (second as PreviewLiveStudioPageWidgetV2).dataChannel.get(SourceTypeChannel::class.java) as String?)
            }
            46 -> {
                val emote = (second as EmoteModel)
                if (!emote.readOnly && emote.emoteResource != null) {
                    (first as EmoteViewHolder).clickListener?.onEmoteClick(emote)
                }
            }
            47 -> (second as EmoteHeaderViewHolder).listener.onItemClick((first as ItemPayload).value)
            48 -> {
                val holder = (second as EmoteGridViewHolder)
                if (holder.clickable) {
                    holder.clickListener?.onEmoteClick(first as EmoteModel)
                }
            }
            49 -> {
                val entrance = second as SubscribeEntranceData
                val channel = entrance.dataChannel
                if (channel != null) {
                    val holder = first as SubscribeEntranceViewHolder
                    if (LiveExtensions.isAnchor(channel)) {
                        ToastUtils.showToast(if (holder.entranceConfig.isAnchorSide()) R.string.mf3 else R.string.v1y)
                    } else {
                        val fragmentManager = channel.get(FragmentManagerChannel::class.java) as FragmentManager?
                        var uploadUserType = "moderator"
                        if (fragmentManager != null) {
                            ServiceLocator26.getService(ISubscribeService::class.java).prepare()
                            val pageKey = entrance.pageKey
                            val pageType = entrance.pageType
                            val idStr: String = LiveExtensions.getAnchorUser(entrance.dataChannel)?.getIdStr() ?: ""
                            val room = LiveExtensions.getRoom(channel)
                            val userType: String = if (room?.getOwner()?.isSubscribed() == true) {
                                "subscriber"
                            } else {
                                if (ModeratorChecker.isModerator(channel)) "moderator" else "others"
                            }
                            val fragment = SubscribeHelper3.createSuggestEmoteFragment(pageKey, "privilege_emote_page", pageType, null, idStr, userType)
                            if (fragment is LiveDialogFragment) {
                                fragment.show(fragmentManager, "SuggestEmotePageFragment")
                            }
                        }
                        if (!LiveExtensions.isAnchor(channel)) {
                            holder.clicked = true
                            val anchorId: Long = LiveExtensions.getAnchorUser(channel)?.getId() ?: 0L
                            val room = LiveExtensions.getRoom(channel)
                            if (room?.getOwner()?.isSubscribed() == true) {
                                uploadUserType = "subscriber"
                            } else if (!ModeratorChecker.isModerator(channel)) {
                                uploadUserType = "others"
                            }
                            val event = EventFactory.create("livesdk_subscription_suggest_emotes_entrance_click")
                            event.param(anchorId, "anchor_id")
                            event.param("privilege_emote_page", "entrance_page")
                            event.param(uploadUserType, "upload_user_type")
                            event.send()
                        }
                    }
                }
            }
            50 -> {
                (second as PreviewLiveJourneyBannerWidget).logEvent("livesdk_live_journey_takepage_banner_click", (first as UnifiedBannerData).metrics)
                val schema = (first as UnifiedBannerData).schema
                var targetSchema = schema
                if (SecondPageCodeCacheABSetting.INSTANCE.isMatch()) {
                    targetSchema = UriProtector.parse(schema).buildUpon().appendQueryParameter("enable_code_cache", "1").build().toString()
                }
                ServiceLocator26.getService(IActionHandlerService::class.java).handle((second as PreviewLiveJourneyBannerWidget).context, targetSchema)
                (second as PreviewLiveJourneyBannerWidget).reportAction((first as UnifiedBannerData), "100")
            }
            51 -> {
                (second as PreviewLiveJourneyBannerWidget).hide()
                (second as PreviewLiveJourneyBannerWidget).logEvent("livesdk_live_journey_takepage_banner_close", (first as UnifiedBannerData).metrics)
                (second as PreviewLiveJourneyBannerWidget).reportAction((first as UnifiedBannerData), "100")
            }
            52 -> {
                val event = EventFactory.create("livesdk_anchor_qa_quick_mode_click")
                event.withDataChannel((second as LiveDialogFragment).dataChannel)
                event.send()
                val context: Context? = (first as View).getContext()
                if (context != null) {
                    val dialog = (second as InteractionFeaturesDialog)
                    val quickModeAction = AwS544S0100000_17(dialog, 410)
                    if (QuickModeConfig.needConfirm) {
                        val builder = DialogBuilder3(context)
                        builder.cancelable = true
                        builder.setTitle(R.string.osp)
                        builder.setMessage(R.string.oso)
                        builder.parentFragment = dialog.getParentFragment()
                        builder.setPositiveButton(R.string.osm, AcS481S0100000_2(quickModeAction, 0))
                        builder.setNegativeButton(R.string.osn)
                        ViewUtils2.showDialog(builder.build())
                    } else {
                        quickModeAction.invoke()
                    }
                }
                (second as InteractionFeaturesDialog).dismiss()
            }
        }
    }
}
