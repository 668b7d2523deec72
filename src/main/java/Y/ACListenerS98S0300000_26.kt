/*
 * Routes a view click to one of fifteen handlers, chosen by kind from 0 to 14, and each handler
 * reads the three captured values as the types it expects. A kind outside that range does nothing,
 * because the when has no else branch. Callers must pair each kind with captured values of the
 * matching types, since every unchecked cast throws ClassCastException on a mismatch. Across the
 * handlers, clicks open links through the action handler service, show batch-send confirmation
 * sheets, move selection state in adapters and dialogs, and send analytics events. Most handlers
 * change state or navigate first and send their tracking event last.
 */
package Y

import app.ui.Analytics3
import app.ui.AppThreadUtils
import app.ui.BagEventLogger
import app.ui.BannerView
import app.ui.BatchSendTrigger
import app.ui.BatchSendWidget
import app.ui.CoinTaskDialog
import app.ui.ComboSoundPlayer
import app.ui.DefaultHandler2
import app.ui.DialogHelper
import app.ui.DialogViewBinder
import app.ui.DisplayUtils3
import app.ui.EmptyList2
import app.ui.EventBus10
import app.ui.EventTracker18
import app.ui.FeatureFlags124
import app.ui.GallerySponsorNotifier
import app.ui.GiftBatchPackageItem
import app.ui.GiftDowngradeManager
import app.ui.GiftEventParams
import app.ui.GiftGalleryEntranceCell
import app.ui.GiftGalleryUtils
import app.ui.GiftHintPrefs
import app.ui.GiftLogParams
import app.ui.GiftPageItem2
import app.ui.GiftPanelLeaf
import app.ui.GiftPanelLogUtils
import app.ui.GiftRepositoryHolder
import app.ui.GiftTypeHolder
import app.ui.GuestGiftRecipientAdapter
import app.ui.GuestGiftRecipientViewHolder
import app.ui.GuestGiftSwitchAdapter
import app.ui.HistorySugViewHolder
import app.ui.ImageLoader2
import app.ui.LiveEventFactory
import app.ui.LiveLog
import app.ui.LiveTrackParams
import app.ui.LoadingTextState
import app.ui.MicCountViewHolder
import app.ui.MultiTypeAdapter2
import app.ui.PairUtils2
import app.ui.PerceptionBannerInfo
import app.ui.PlaybookChipViewHolder
import app.ui.PlaybookConditionSelectNumItem
import app.ui.PlaybookConditionUtils
import app.ui.PlaybookEditorTagContainerItem
import app.ui.PlaybookEditorTagItem
import app.ui.PopMsgReporter
import app.ui.PunishEventReporter
import app.ui.RedDotAdapter
import app.ui.ReminderCheckBox
import app.ui.ScalableTextView2
import app.ui.SearchSugViewHolder3
import app.ui.ServiceLocator26
import app.ui.SheetHelper
import app.ui.SizeConfig
import app.ui.StarCommentItem2
import app.ui.StoreTimeOnCheckListener
import app.ui.StringBuilderUtils
import app.ui.SugPositionHandler
import app.ui.TextHeaderSelectedRecordInfo
import app.ui.TextHeaderTypeViewHolder
import app.ui.TextSheetBuilder
import app.ui.ThemeAttrResolver2
import app.ui.TimeUtils5
import app.ui.TimestampedCount
import app.ui.UrlBuilder8
import app.ui.UserNameFormatter
import app.ui.ViewUtils5
import app.ui.hasText
import app.ui.isVisible
import app.ui.parseIntSafely
import app.ui.setGone

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.PopMsgContainer
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.broadcast.preview.widget.LiveAccessRecallWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewCommonNotifyWidget
import com.bytedance.android.livesdk.condition.ConditionParams
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftGalleryEntranceResponse
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.AudienceStarCommentManageDialog
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.sheet.intro.TuxIntroFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS237S0300000_26
import kotlin.jvm.internal.AwS385S0200000_26

import org.json.JSONObject

/**
 * Click listener shared by several views: [kind] selects the handler,
 * [captured0], [captured1] and [captured2] hold the values it works on.
 */
open class ACListenerS98S0300000_26(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Final, so subclasses cannot replace the dispatch. The clicked view is read only by kinds 2,
     * 7 and 14. The other kinds work entirely from the captured values.
     */
    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Kind 0 opens the pop message's jump URL with captured0 as the context. The
                // "click_link" report on the data channel is sent only after the navigation call
                // returns.
                val iActionHandlerService = ServiceLocator26.getService(IActionHandlerService::class.java)
                iActionHandlerService.handle(captured0 as Context, UriProtector.parse((captured1 as PopMsgContainer).jumpUrl))
                PopMsgReporter.report(captured2 as DataChannel, "click_link")
            }
            1 -> {
                // Kind 1 reads the trigger as nullable. The log line uses a safe call, so a null
                // trigger is logged as a null reason instead of failing here.
                val trigger = captured0 as BatchSendTrigger?
                LiveLog.info("batchsend", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("trigger reason ").append(trigger?.reason)))
                val batchSendWidget = captured1 as BatchSendWidget
                val giftBatchPackageItem = captured2 as GiftBatchPackageItem
                val context = batchSendWidget.rootView.context
                val lastReminderSaver = GiftHintPrefs.keva
                // The last reminder time is read in seconds and defaults to 0. If no reminder time
                // was ever stored, any positive expiry counts as elapsed once the current time is
                // past it.
                val lastReminderTime = lastReminderSaver.getLong(GiftHintPrefs.lastReminderTimeKey(), 0L)
                val giftListResult = GiftManager.inst().giftListResult
                val dismissExpireSeconds = giftListResult?.giftsInfo?.batchGiftInfo?.dismissExpireSeconds ?: 0L
                // Integer division truncates to whole days. For example, 604800 seconds gives 7
                // and 100000 seconds gives 1. This count fills the plural title of the
                // large-amount sheet.
                val days = (dismissExpireSeconds / 86400).toInt()
                val giftListResult2 = GiftManager.inst().giftListResult
                val consumeLimit = giftListResult2?.giftsInfo?.batchGiftInfo?.consumeLimit ?: 0L
                // The large-amount sheet needs all three conditions. If no gift list result is
                // loaded, the expiry falls back to 0, so this branch is skipped and the shown-flag
                // decides between the other two paths. Example: with expiry 604800, a last
                // reminder 700000 seconds ago and a total price above the consume limit, the sheet
                // is shown.
                if (dismissExpireSeconds > 0L
                    && TimeUtils5.currentTimeSeconds() - lastReminderTime > dismissExpireSeconds
                    && giftBatchPackageItem.totalPrice > consumeLimit
                ) {
                    val contentView = ViewUtils5.inflate(R.layout.gmx, ViewUtils5.getInflater(context), null)
                    val titleView = contentView.findViewById<TextView>(R.id.fh5)
                    val checkBox = contentView.findViewById<ReminderCheckBox>(R.id.fgi)
                    titleView.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.tb, days, days.toString()))
                    // In this branch the checkbox stays visible and gets the shared check
                    // listener. The first-time branch hides it instead.
                    ViewUtils5.setOnCheckedChangeListener(checkBox, StoreTimeOnCheckListener.INSTANCE)
                    val imageView = ImageView(context)
                    ImageLoader2.getInstance().load(giftBatchPackageItem.image).into(imageView)
                    val textSheetBuilder = TextSheetBuilder(context)
                    textSheetBuilder.header = SizeConfig(context, imageView)
                    // The positive action gets the package item, the trigger and this checkbox.
                    // Confirming the sheet therefore has access to the checkbox state.
                    DialogHelper.setPositiveAction(textSheetBuilder, AwS237S0300000_26(giftBatchPackageItem, trigger, checkBox, 2))
                    DialogViewBinder.bindContent(textSheetBuilder, contentView)
                    textSheetBuilder.setTitle(DisplayUtils3.getStringFormatted(R.string.ukw, giftBatchPackageItem.giftName, giftBatchPackageItem.count))
                    val totalPrice = giftBatchPackageItem.totalPrice
                    textSheetBuilder.setMessage(DisplayUtils3.getQuantityStringFormatted(R.plurals.tc, totalPrice.toInt(), totalPrice.toString()))
                    // Both sheets are built non-cancelable before they are shown.
                    textSheetBuilder.cancelable = false
                    CoinTaskDialog(textSheetBuilder).show()
                    Analytics3.INSTANCE.logBatchReminderShow(giftBatchPackageItem.count, trigger!!.reason, giftBatchPackageItem.giftId, "large_amount_confirmation")
                    // Setting the shown-flag means a later click that fails the large-amount test
                    // takes the direct path below and skips the first-time sheet.
                    lastReminderSaver.storeBoolean(GiftHintPrefs.reminderShownKey(), true)
                } else if (lastReminderSaver.getBoolean(GiftHintPrefs.reminderShownKey(), false)) {
                    // This is the path taken when a reminder was already shown and no large-amount
                    // confirmation is due. No dialog appears; a TimestampedCount with the item's
                    // count and gift id is posted on the event bus.
                    EventBus10.getInstance().post(TimestampedCount(giftBatchPackageItem.count, giftBatchPackageItem.giftId))
                } else {
                    // First-time path. It uses the same layout as the large-amount sheet, but with
                    // a fixed title and the checkbox hidden. Its message uses a different plural
                    // resource, keyed on the total price.
                    val contentView2 = ViewUtils5.inflate(R.layout.gmx, ViewUtils5.getInflater(context), null)
                    val titleView2 = contentView2.findViewById<TextView>(R.id.fh5)
                    val checkBoxView = contentView2.findViewById<View>(R.id.fgi)
                    titleView2.setText(DisplayUtils3.getStringResource(R.string.ukx))
                    setGone(checkBoxView)
                    val imageView2 = ImageView(context)
                    ImageLoader2.getInstance().load(giftBatchPackageItem.image).into(imageView2)
                    val textSheetBuilder2 = TextSheetBuilder(context)
                    textSheetBuilder2.header = SizeConfig(context, imageView2)
                    DialogHelper.setPositiveAction(textSheetBuilder2, AwS385S0200000_26(giftBatchPackageItem, trigger, 6))
                    DialogViewBinder.bindContent(textSheetBuilder2, contentView2)
                    textSheetBuilder2.cancelable = false
                    textSheetBuilder2.setTitle(DisplayUtils3.getStringFormatted(R.string.ukw, giftBatchPackageItem.giftName, giftBatchPackageItem.count))
                    val totalPrice2 = giftBatchPackageItem.totalPrice
                    textSheetBuilder2.setMessage(DisplayUtils3.getQuantityStringFormatted(R.plurals.td, totalPrice2.toInt(), totalPrice2.toString()))
                    CoinTaskDialog(textSheetBuilder2).show()
                    // This branch logs the same reminder-show event as the large-amount branch,
                    // with "first_time" in place of "large_amount_confirmation".
                    Analytics3.INSTANCE.logBatchReminderShow(giftBatchPackageItem.count, trigger!!.reason, giftBatchPackageItem.giftId, "first_time")
                    lastReminderSaver.storeBoolean(GiftHintPrefs.reminderShownKey(), true)
                }
                // Runs after any of the three branches. The combo sound plays unless the downgrade
                // check for that key returns true.
                if (!GiftDowngradeManager.INSTANCE.checkDowngrade("live_gift_overload_downgrade_combo_sound_enable")) {
                    ComboSoundPlayer.play(1)
                }
                // The click event is always sent, whichever branch ran. It reads the item and
                // trigger from the captured values again rather than reusing the locals above.
                val analytics3 = Analytics3.INSTANCE
                val packageItem = captured2 as GiftBatchPackageItem
                val giftId = packageItem.giftId
                val count = packageItem.count
                val source = (captured0 as BatchSendTrigger).reason
                val eventParams = JSONObject()
                val extraParams = JSONObject()
                val giftParams = JSONObject()
                // Server time and local device time are both passed, so the event carries both
                // clocks.
                GiftEventParams.fillTimeParams(eventParams, giftParams, TimeUtils5.serverTimeMillis(), System.currentTimeMillis())
                // Gift-specific parameters are filled only when the gift id is found in the
                // manager. The extra params are filled in either case, and may receive a null
                // gift.
                val gift = GiftManager.inst().findGiftById(giftId)
                if (gift != null) {
                    GiftEventParams.fillGiftParams(gift, 0L, eventParams, giftParams)
                }
                GiftEventParams.fillExtraParams(eventParams, extraParams, gift)
                // The parameter sets are put in a fixed order: gift params with panel source and
                // trigger reason, then the batch count, then the three JSON objects. The event is
                // sent last.
                val event = LiveEventFactory.create("gift_panel_batch_gift_send_click")
                analytics3.appendGiftParams(event, giftId, analytics3.panelSource, source)
                event.putParam(count, "batch_send_num")
                event.putJson(eventParams)
                event.putJson(giftParams)
                event.putJson(extraParams)
                event.send()
            }
            2 -> {
                // Kind 2 marks the clicked view selected before anything else. This happens even
                // when the adapter below is not a GuestGiftSwitchAdapter.
                view.setSelected(true)
                val switchAdapter = (captured0 as GuestGiftRecipientAdapter).switchAdapter
                if (switchAdapter is GuestGiftSwitchAdapter) {
                    val layoutPosition = (captured1 as GuestGiftRecipientViewHolder).layoutPosition
                    val guest = captured2 as LinkListUser
                    // The old selected position is redrawn with payload 0 before selectedPosition
                    // moves. This lets the previously selected row clear its highlight.
                    switchAdapter.notifyItemChanged(switchAdapter.selectedPosition, 0)
                    // The item at the new layout position is refreshed before the selection
                    // changes to the guest.
                    switchAdapter.refreshItems(Collections.singletonList(ListProtector.get(switchAdapter.items, layoutPosition)))
                    switchAdapter.selectedPosition = layoutPosition
                    // Any guide popup that is still open is dismissed once the user has picked a
                    // recipient.
                    if (switchAdapter.guidePopup.isShowing) {
                        switchAdapter.guidePopup.dismiss()
                    }
                    switchAdapter.selectItems(Collections.singletonList(guest))
                    switchAdapter.refreshItems(Collections.singletonList(guest))
                    val user = guest.user
                    val giftEnterFrom = switchAdapter.giftEnterFrom
                    val fanTicket = guest.fanTicket
                    // Common log params are filled first, then the entry source, if one is set,
                    // and the sender's user type.
                    val map = HashMap<String, String>()
                    GiftLogParams.fillCommonParams(null, map)
                    if (giftEnterFrom != null) {
                        map["gift_enter_from"] = giftEnterFrom
                    }
                    map["user_type"] = PairUtils2.getUserType(UserService.getInstance().user().getCurrentUser())
                    // If the guest has no user, to_user_type is left out and userId stays null.
                    // Kotlin's toString on null then writes the string "null" as to_user_id.
                    val userId: Long?
                    if (user != null) {
                        map["to_user_type"] = PairUtils2.getUserType(user)
                        userId = user.id
                    } else {
                        userId = null
                    }
                    map["to_user_id"] = userId.toString()
                    // The guest's fan ticket value is logged as charm_values.
                    map["charm_values"] = fanTicket.toString()
                    EventTracker18.track("livesdk_gift_recipient_click", map, null, true)
                }
            }
            3 -> {
                // Kind 3 reads the banner info as nullable. A null banner or info skips
                // navigation, but the click is still reported with null fields.
                val recallWidget = captured0 as LiveAccessRecallWidget
                val context2 = (captured1 as BannerView).context
                val info = (captured2 as PerceptionBannerInfo?)?.info
                val str = info?.schema
                // The schema is handed to the action handler only when hasText accepts it, so an
                // empty schema opens nothing.
                if (hasText(str)) {
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle(context2, str)
                }
                // The report uses the recall widget's data channel together with the banner's
                // type, name, key and id.
                val dataChannel = recallWidget.dataChannel
                val info2 = (captured2 as PerceptionBannerInfo?)?.info
                val str2 = info2?.bannerType
                val info3 = (captured2 as PerceptionBannerInfo?)?.info
                val str3 = info3?.bannerName
                val info4 = (captured2 as PerceptionBannerInfo?)?.info
                val str4 = info4?.bannerKey
                val info5 = (captured2 as PerceptionBannerInfo?)?.info
                PunishEventReporter.reportClick(dataChannel, str2, str3, str4, info5?.bannerId)
            }
            4 -> {
                // Kind 4 follows the same flow as kind 3 for the notify widget. Here captured2 is
                // cast to a non-null PerceptionBannerInfo; only its info is treated as nullable.
                val notifyWidget = captured0 as PreviewCommonNotifyWidget
                val context3 = (captured1 as BannerView).context
                val info6 = (captured2 as PerceptionBannerInfo).info
                val str5 = info6?.schema
                if (hasText(str5)) {
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle(context3, str5)
                }
                val dataChannel2 = notifyWidget.dataChannel
                val info7 = (captured2 as PerceptionBannerInfo).info
                PunishEventReporter.reportClick(dataChannel2, info7?.bannerType, info7?.bannerName, info7?.bannerKey, info7?.bannerId)
            }
            5 -> {
                // Kind 5 advances the star comment dialog to the next comment, wrapping after the
                // last one. It uses dialog.currentIndex as the position in items.
                val adapter = captured0 as MultiTypeAdapter2
                @Suppress("UNCHECKED_CAST")
                val items = captured1 as List<StarCommentItem2>
                val dialog = captured2 as AudienceStarCommentManageDialog
                // Nothing changes unless the current item is present in the adapter's list. Note
                // that items and the adapter's list can differ in order, so adapter positions are
                // looked up with indexOf each time.
                if (adapter.items.indexOf(ListProtector.get(items, dialog.currentIndex)) >= 0) {
                    (ListProtector.get(items, dialog.currentIndex) as StarCommentItem2).selected = false
                    adapter.notifyItemChanged(adapter.items.indexOf(ListProtector.get(items, dialog.currentIndex)), "")
                    // The index wraps around. With 3 items, index 2 becomes (2 + 1) % 3 = 0, and
                    // index 0 becomes 1.
                    dialog.currentIndex = (dialog.currentIndex + 1) % items.size
                    (ListProtector.get(items, dialog.currentIndex) as StarCommentItem2).selected = true
                    // The dialog's current comment id follows the new index, so it always names
                    // the item now marked selected.
                    dialog.currentCommentId = (ListProtector.get(items, dialog.currentIndex) as StarCommentItem2).commentId
                    adapter.notifyItemChanged(adapter.items.indexOf(ListProtector.get(items, dialog.currentIndex)), "")
                    // The index text is 1-based. Moving to index 0 of 3 items shows position 1 of
                    // 3 with that item's display count.
                    dialog.getIndexTextView().setText(DisplayUtils3.getStringFormatted(R.string.pmn, dialog.currentIndex + 1, items.size, (ListProtector.get(items, dialog.currentIndex) as StarCommentItem2).getDisplayCount()))
                    dialog.getContentTextView().setText((ListProtector.get(items, dialog.currentIndex) as StarCommentItem2).content.toString())
                    dialog.getRecyclerView().smoothScrollToPosition(adapter.items.indexOf(ListProtector.get(items, dialog.currentIndex)))
                    // The next button is mirrored with scaleX -1 only on the last item, and is
                    // drawn normally otherwise. Example: with 3 items, index 2 equals size - 1, so
                    // it is mirrored.
                    if (dialog.currentIndex != items.size - 1) {
                        ViewUtils5.setScaleX(dialog.getNextButton(), 1.0f)
                    } else {
                        ViewUtils5.setScaleX(dialog.getNextButton(), -1.0f)
                    }
                }
            }
            6 -> {
                // Kind 6 passes the loading state to the captured function first, then checks the
                // state's shouldDismiss flag.
                val loadingTextState = captured1 as LoadingTextState
                @Suppress("UNCHECKED_CAST")
                (captured0 as Function1<LoadingTextState, Any?>).invoke(loadingTextState)
                if (loadingTextState.shouldDismiss) {
                    TuxSheet._pnsPageId
                    // The dismiss callback is set on the intro fragment only when the state asks
                    // for dismissal.
                    SheetHelper.setFragmentDismissCallback(captured2 as TuxIntroFragment, DefaultHandler2.instance)
                }
            }
            7 -> {
                val redDotAdapter = captured0 as RedDotAdapter
                // Kind 7 records whether the tab's red dot is visible before any state changes, as
                // 1 or 0. This value feeds both click events below.
                val isRedDot = if (isVisible((captured1 as GiftTypeHolder).redDotView)) 1 else 0
                val giftPageItem2 = captured2 as GiftPageItem2
                // The tab number comes from the view's tag, which must hold an Int.
                val tab = view.tag as Int
                val selectedTab = redDotAdapter.selectedTab
                // Clicking the tab that is already selected only matters for tab 1, which cycles
                // the sort order. Reselecting any other tab does nothing.
                if (tab == selectedTab) {
                    if (tab == 1) {
                        val analytics3 = Analytics3.INSTANCE
                        val sortState = giftPageItem2.sortState
                        val tabKey = giftPageItem2.tabKey
                        val panelHost = redDotAdapter.panelHost
                        // The logged gift list is null when there is no panel host. It is empty
                        // when the current leaf is not a GiftPanelLeaf or has no list.
                        val giftList = if (panelHost != null) {
                            val leaf = panelHost.currentLeaf
                            if (leaf is GiftPanelLeaf) leaf.giftList ?: EmptyList2 else EmptyList2
                        } else {
                            null
                        }
                        // The sort click is logged with the state before the change. The item then
                        // moves to its next sort state.
                        analytics3.logSortClick(sortState, tabKey, giftList)
                        val nextState = giftPageItem2.sortState.nextState()
                        giftPageItem2.sortState = nextState
                        // The sort icon resource falls back to 0 when the adapter has no view
                        // model.
                        giftPageItem2.sortIconRes = if (redDotAdapter.viewModel != null) GiftPanelLeafViewModel.getSortIconRes(tab, nextState) else 0
                        redDotAdapter.viewModel?.sortState?.value = giftPageItem2.sortState
                        redDotAdapter.selectTab(tab)
                    }
                } else {
                    val banner = giftPageItem2.banner
                    // The previously selected tab view is dimmed before the new one is
                    // highlighted. A TextView gets the theme color when the attribute resolves;
                    // any other view gets alpha 0.5.
                    val previousView = redDotAdapter.selectedTabView
                    if (previousView != null) {
                        if (previousView is TextView) {
                            val context4 = view.context
                            if (context4 != null) {
                                val color = ThemeAttrResolver2.resolveColor(R.attr.e8, context4)
                                if (color != null) {
                                    (redDotAdapter.selectedTabView as TextView).setTextColor(color)
                                }
                            }
                        } else {
                            ViewUtils5.setAlpha(previousView, 0.5f)
                        }
                    }
                    redDotAdapter.selectedTabView = view
                    if (view is TextView) {
                        // The new tab's text is set to white with alpha E6, which is 230 of 255 or
                        // about 90 percent. This matches the 0.9 image alpha used for image tabs.
                        view.setTextColor(ColorProtector.parseColor("#E6FFFFFF"))
                    } else if (view is ImageView) {
                        ViewUtils5.setImageAlpha(view, 0.9f)
                    }
                    // The banner, the view model's selected tab and the repository's current tab
                    // are all updated before selectTab. Anything reading the repository during
                    // selectTab therefore sees the new tab.
                    redDotAdapter.panelHost?.getLeafViewModel()?.currentBanner?.value = banner
                    redDotAdapter.viewModel?.selectedTab?.value = tab
                    GiftRepositoryHolder.repository.currentTab = tab
                    redDotAdapter.selectTab(tab)
                    // Selecting tab value 15 clears the fans club red dot flag and hides the fans
                    // club entrance.
                    if (tab == 15) {
                        FeatureFlags124.fansClubRedDot.setValue(false)
                        ServiceLocator26.getService(IFansClubService::class.java).hideFansClubEntrance()
                    }
                    // This test uses the item's tabId, not the tab number from the view tag. When
                    // tabId is 16, the backpack entrance click time is recorded and an entrance
                    // click event is sent.
                    if (giftPageItem2.tabId == 16) {
                        BagEventLogger.lastClickTime = System.currentTimeMillis()
                        val bagEvent = LiveEventFactory.create("livesdk_backpack_entrance_click")
                        BagEventLogger.appendParams(bagEvent)
                        GiftPanelLogUtils.appendLinkParams(bagEvent, null)
                        bagEvent.putParam(isRedDot, "is_red_dot")
                        bagEvent.appendCommonParams()
                        bagEvent.send()
                    }
                    val tabId = giftPageItem2.tabId
                    val tabLocation = giftPageItem2.tabLocation
                    val userLevel = ServiceLocator26.getService(IUserLevelService::class.java).getUserLevel()
                    val fansClubInfo = ServiceLocator26.getService(IFansClubService::class.java).getFansClubInfo()
                    // The fans level is null when there is no fans club info. The user level is
                    // logged as 0 when the level service returns none.
                    val fansLevel = if (fansClubInfo != null) fansClubInfo.level.toLong() else null
                    val fansStatus = GiftPanelLogUtils.getFansStatus()
                    val tabEvent = LiveEventFactory.create("livesdk_panel_tab_click")
                    tabEvent.appendCommonParams()
                    tabEvent.putAll(LiveTrackParams.getRoomParams())
                    tabEvent.putParam(tabId, "tab_id")
                    tabEvent.putParam(GiftPanelLogUtils.getTabName(tabId, ""), "tab_name")
                    tabEvent.putParam(tabLocation, "tab_location")
                    tabEvent.putParam(isRedDot, "is_reddot")
                    tabEvent.putParam(if (userLevel != null) userLevel.level else 0, "user_level")
                    tabEvent.putParam("click", "select_type")
                    tabEvent.putParam(fansLevel, "fans_level")
                    tabEvent.putParam(fansStatus, "fans_status")
                    tabEvent.send()
                    // The red-dot click event is sent only when the red dot was visible at the
                    // moment of the click.
                    if (isRedDot != 0) {
                        val redDotTabId = giftPageItem2.tabId
                        val redDotTabLocation = giftPageItem2.tabLocation
                        val redDotEvent = LiveEventFactory.create("livesdk_panel_tab_reddot_click")
                        redDotEvent.appendCommonParams()
                        redDotEvent.putAll(LiveTrackParams.getRoomParams())
                        redDotEvent.putParam(redDotTabId, "tab_id")
                        redDotEvent.putParam(GiftPanelLogUtils.getTabName(redDotTabId, ""), "tab_name")
                        redDotEvent.putParam(redDotTabLocation, "tab_location")
                        redDotEvent.send()
                    }
                }
            }
            8 -> {
                (captured0 as SugPositionHandler).deleteHistory((captured1 as HistorySugViewHolder).adapterPosition, (captured2 as LiveSearchSugEntity).content)
                val historySugViewHolder = captured1 as HistorySugViewHolder
                val event = LiveEventFactory.create("livesdk_trending_words_click")
                val map = historySugViewHolder.buildReportParams()
                map["click_area"] = "delete"
                event.putAll(map)
                event.send()
            }
            9 -> {
                // Kind 9 opens the gift gallery page from the profile card. The response data and
                // the user may both be null.
                val data = captured0 as GiftGalleryEntranceResponse.Data?
                val schemeUrl = data?.giftGalleryMainPageSchemeUrl
                val entranceCell = captured1 as GiftGalleryEntranceCell
                val context5 = entranceCell.hostContext
                val roomId: Long? = entranceCell.roomContext.room.id
                val user2 = captured2 as User?
                val userId: Long? = user2?.id
                val nickName = UserNameFormatter.getNickName(user2)
                val secUid = user2?.secUid
                val urlBuilder = UrlBuilder8(schemeUrl)
                // Each recipient parameter is added to the URL only when its value is non-null.
                // The entrance is always "profile_card".
                urlBuilder.addParam("entrance", "profile_card")
                if (userId != null) {
                    urlBuilder.appendParam(userId, "gift_to_user_id")
                }
                if (roomId != null) {
                    urlBuilder.appendParam(roomId, "gift_to_room_id")
                }
                if (secUid != null) {
                    urlBuilder.addParam("gift_to_sec_user_id", secUid)
                }
                if (nickName != null) {
                    urlBuilder.addParam("gift_to_user_nick_name", nickName)
                }
                GiftGalleryUtils.appendParams(urlBuilder, userId)
                // The URL is built and parsed only after the gallery utility has appended its own
                // parameters for the user id.
                val uri = UriProtector.parse(urlBuilder.build())
                ServiceLocator26.getService(IActionHandlerService::class.java).handle(context5, uri)
                val data1 = captured0 as GiftGalleryEntranceResponse.Data?
                val lightedCount: Int? = if (data1 != null) data1.lightedGiftCount.toInt() else null
                val data2 = captured0 as GiftGalleryEntranceResponse.Data?
                val totalCount: Int? = if (data2 != null) data2.totalGiftCount.toInt() else null
                val channel = entranceCell.dataChannel
                val id = (captured2 as User).id
                val data3 = captured0 as GiftGalleryEntranceResponse.Data?
                val allSponsored: Boolean? = if (data3 != null) data3.allSponsored else null
                val metrics = GallerySponsorNotifier.getMetrics()
                val event = LiveEventFactory.create("livesdk_live_profile_card_gift_gallery_click")
                event.appendCommonParams()
                event.appendDataChannel(channel)
                event.appendUserParams()
                GallerySponsorNotifier.appendUserId(event, id)
                // is_lit_up is 1 only when the lit count is non-null and equals the total. For
                // example, 12 of 12 gives 1, 11 of 12 gives 0, and 0 of 0 also gives 1.
                event.putParam(if (lightedCount != null && lightedCount == totalCount) 1 else 0, "is_lit_up")
                event.putParam(lightedCount, "lit_progress")
                event.putParam(totalCount, "lit_target")
                event.putParam(metrics.isFirstTimeUser, "is_first_time_user")
                event.putParam(metrics.isNewToGallery, "is_new_to_gallery")
                // is_gallery_all_lit_up is 1 only when AppThreadUtils.isTrue accepts allSponsored,
                // which is null whenever the response data is null.
                event.putParam(if (AppThreadUtils.isTrue(allSponsored)) 1 else 0, "is_gallery_all_lit_up")
                event.send()
            }
            10 -> {
                val liveSearchSugEntity = captured0 as LiveSearchSugEntity
                // Kind 10 treats its control in two ways. For a history suggestion it deletes the
                // entry; for any other suggestion type it acts as the arrow button.
                if (liveSearchSugEntity.sugType == "history") {
                    val sugPositionHandler = captured1 as SugPositionHandler
                    val searchSugViewHolder3 = captured2 as SearchSugViewHolder3
                    val positionHandler = searchSugViewHolder3.positionHandler
                    // The deleted position comes from the holder's position handler. It is -1 when
                    // the holder has no handler.
                    sugPositionHandler.deleteHistory(if (positionHandler != null) positionHandler.findPosition(searchSugViewHolder3.sugEntity) else -1, liveSearchSugEntity.content)
                    searchSugViewHolder3.reportClick("delete")
                } else {
                    val searchSugViewHolder32 = captured2 as SearchSugViewHolder3
                    val sugItemActionListener = searchSugViewHolder32.listener
                    if (sugItemActionListener != null) {
                        // Arrow clicks are forwarded only when a listener is attached. The
                        // "add_arrow" click is reported either way.
                        sugItemActionListener.onArrowClick(captured0 as LiveSearchSugEntity)
                    }
                    searchSugViewHolder32.reportClick("add_arrow")
                }
            }
            11 -> {
                // Kind 11 dismisses the popup before forwarding a delete for the selected record.
                // The popup therefore closes even when no listener is set.
                val popupWindow = captured0 as PopupWindow
                popupWindow.dismiss()
                val textHeaderTypeListener = (captured1 as TextHeaderTypeViewHolder).listener
                if (textHeaderTypeListener != null) {
                    textHeaderTypeListener.onTypeDelete(captured2 as TextHeaderSelectedRecordInfo)
                }
            }
            12 -> {
                // Kind 12 works like kind 11, but forwards a type click instead of a delete.
                val popupWindow2 = captured0 as PopupWindow
                popupWindow2.dismiss()
                val textHeaderTypeListener2 = (captured1 as TextHeaderTypeViewHolder).listener
                if (textHeaderTypeListener2 != null) {
                    textHeaderTypeListener2.onTypeClick(captured2 as TextHeaderSelectedRecordInfo)
                }
            }
            13 -> {
                val playbookEditorTagItem = captured0 as PlaybookEditorTagItem
                val playbookChipViewHolder = captured1 as PlaybookChipViewHolder
                // Kind 13 handles a chip tap. An already selected tag reports a chip click with
                // its tag type. An unselected tag asks to be added under the container's
                // first-level tag id.
                if (playbookEditorTagItem.selected) {
                    val playbookChipListener = playbookChipViewHolder.listener
                    if (playbookChipListener != null) {
                        playbookChipListener.onChipClick(playbookEditorTagItem.tagType)
                    }
                } else {
                    val playbookChipListener2 = playbookChipViewHolder.listener
                    if (playbookChipListener2 != null) {
                        val playbookEditorTagContainerItem = captured2 as PlaybookEditorTagContainerItem
                        playbookChipListener2.onChipAdd(playbookEditorTagContainerItem.firstLevelTag.tagId, playbookEditorTagItem.tagType)
                    }
                }
            }
            14 -> {
                // Kind 14 selects the tapped count option and writes it into the playbook
                // condition.
                view.setSelected(true)
                val condition = (captured0 as PlaybookConditionSelectNumItem).conditionEditData.condition
                val text = (captured1 as ScalableTextView2).text
                // The count falls back to 1 when the view has no text or parseIntSafely yields
                // null. For example, the text "3" gives ConditionParams(3).
                val count = text?.toString()?.let { parseIntSafely(it) } ?: 1
                condition.setParams(PlaybookConditionUtils.conditionParamsToString(ConditionParams(count)))
                // Together with the params, this operator makes the condition mean at least the
                // chosen count. With text "3", the condition is at least 3.
                condition.setOperator("GREATER_THAN_OR_EQUAL_TO")
                val optionViews = (captured2 as MicCountViewHolder).optionViews
                val selectedView = captured1 as ScalableTextView2
                // Every other option view is deselected, so exactly the tapped view stays selected
                // before the holder refreshes from the item.
                for (optionView in optionViews) {
                    if (optionView != selectedView) {
                        optionView.setSelected(false)
                    }
                }
                (captured2 as MicCountViewHolder).updateSelection(captured0 as PlaybookConditionSelectNumItem)
            }
        }
    }
}
