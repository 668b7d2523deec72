/*
 * Routes one click to one of sixteen actions, chosen by the kind value fixed at construction.
 * Three untyped captured objects supply the data, and their real types depend on that kind. Each
 * branch casts its captures, does its UI or navigation work (dismissing sheets, opening links or
 * schemas, showing popups and toasts), and usually reports an event or notifies a listener. The
 * captures are read again on every click, so the creator must pair each kind with captures of the
 * types its branch expects.
 */
package Y

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ActivityFinder
import app.ArrayUtils
import app.ui.AutoLoginResultHandler
import app.BannerService
import app.DpConverter
import app.EmptyListObject
import app.EventParamsBuilder
import app.EventReporter
import app.ui.ExchangeSource
import app.ui.ExchangeTracker
import app.IncentiveTracker
import app.ui.LanguageServiceHolder
import app.ui.LauncherShortcutChecker
import app.ui.LinkOpener
import app.LiveEventStickerView
import app.ui.MixedStickerItem
import app.ui.NoticeChannelView
import app.ui.NoticeUtils
import app.NoticeViewHolder
import app.NumberUtils
import app.PermissionStatus
import app.PermissionViewBinder
import app.PermissionViewHolder
import app.PopupMenuBuilder
import app.PopupPosition
import app.ui.PopupRequest
import app.ui.PushSettingTracker
import app.ui.RectWithoutButtonBannerProvider
import app.ReferralBannerView
import app.ReferralGateStore
import app.ServiceManager
import app.ui.ShortcutGuidePopupTask
import app.SingleStickerItem
import app.StickerCallback
import app.ui.SystemNotificationItem
import app.TaskExecutor
import app.TaskInitializerHolder
import app.ToastBuilder
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.touchpoint.api.model.AgeGatePopup
import com.bytedance.touchpoint.api.model.FeedBottomButton
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveShareButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS458S0200000_30

/**
 * The captures are held as Any? and cast inside each branch, so an object of the wrong type fails
 * with a ClassCastException on click, not at construction. The constructor takes them in the order
 * capture1, capture2, capture0, so callers must match by position, not by index name.
 */
class ACListenerS102S0300000_30(
  var capture1: Any?,
  var capture2: Any?,
  var capture0: Any?,
  val kind: Int,
) : View.OnClickListener {
  /**
   * Only kind 3 uses the view argument, as the popup anchor. A kind outside 0 to 15 matches no
   * branch, and the click does nothing.
   */
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        (capture0 as TuxSheet).dismiss()
        val banner = (capture1 as ReferralBannerView).banner
        if (banner != null) banner.needAgeGate = false

        TaskExecutor.submit(ACallableS420S0100000_30(capture2 as AgeGatePopup?, 2))

        val bannerService = TaskInitializerHolder.getCachedTask(8) as BannerService?
        if (bannerService != null) bannerService.hide()

        val extraInfo = (capture1 as ReferralBannerView).extraInfo
        // A null or empty extra info string skips the store update, so only a non-empty key is
        // ever cleared.
        if (extraInfo != null && extraInfo.length != 0) {
          ReferralGateStore.setGateRequired(extraInfo, false)
        }
        IncentiveTracker.setGatePassed(true)
      }
      1 -> {
        val context = (capture0 as IncentiveShareButtonAssem).context
        // Without a context the whole branch is skipped, including the event log, so no click is
        // recorded.
        if (context != null) {
          val button = capture1 as FeedBottomButton
          val params = capture2 as VideoItemParams
          LinkOpener.open(LinkOpener.INSTANCE, context, 39, button.button.jumpLink, null, false, null, null, params.aweme.aid, 120)
          val map = LinkedHashMap<String, Any?>()
          // The map is created empty, so the logged event carries no extra parameters from this
          // branch.
          IncentiveTracker.logEvent(39, map, null, null, null)
        }
      }
      2 -> {
        PermissionViewBinder.bindContent(
            capture0 as PermissionViewHolder,
            capture1 as Context,
            capture2 as PermissionStatus,
            false,
            true,
            4)
      }
      3 -> {
        val channelView = capture0 as NoticeChannelView
        val moreOperation = channelView.moreOperation
        if (moreOperation != null) moreOperation.setTintColorRes(R.attr.moreOperationTint)
        val builder = PopupMenuBuilder(channelView.context)
        // singletonList wraps the captured list, so the menu gets a one-element list whose only
        // element is that whole list.
        builder.setItems(Collections.singletonList(capture1 as List<*>))
        builder.dismissOnSelect = true

        // 16 dp is converted to pixels and rounded. At a density of 2.75 that gives 44 px, which
        // becomes the popup's offset from the clicked view.
        val offset = NumberUtils.roundToInt(DpConverter.dpToPx(16))
        val popupParams = builder.popupParams
        popupParams.offset = offset
        popupParams.anchor = view
        popupParams.position = PopupPosition.BOTTOM
        builder.setOnItemClick(AwS389S0200000_30(capture2 as SystemNotificationItem, channelView, 10))
        builder.popupParams.touchable = false
        // The menu is shown before the report, so the event fires on every click whether or not an
        // item is later chosen.
        builder.build().show()

        val item = capture2 as SystemNotificationItem
        val notice = item.notice
        // A notice with isUnsubscribe true is reported as unsubscribed; any other notice is
        // reported as subscribed.
        val subscribeStatus = if (notice.isUnsubscribe) "unsubscribed" else "subscribed"
        val params = EventParamsBuilder()
        NoticeUtils.fillTrackParams(params, item)
        params.putSanitized("category_type", "${notice.channelCategory}")
        params.putSanitized("subscribe_status", subscribeStatus)
        EventReporter.report("message_menu_click", params.builder)
      }
      4 -> {
        // The tracking call does not depend on the result of the open call, so the source is
        // recorded with a true flag on every click.
        ServiceManager
            .getService(IHostAction::class.java)
            .tryOpenSystemNotificationSetting(capture0 as Context)
        val source = capture2 as ExchangeSource
        PushSettingTracker.track(source, "push_notification", true)
      }
      5 -> {
        // Kind 5 has the same shape as kind 4, but it routes a fixed in-app URI through the action
        // handler and tracks a different setting name.
        ServiceManager
            .getService(IActionHandlerService::class.java)
            .handle(capture0 as Context, "aweme://push_setting_notification_choice")
        val source = capture2 as ExchangeSource
        PushSettingTracker.track(source, "transaction_notification", true)
      }
      6 -> {
        // The charge reason is read once and shared by the auto-login, external and in-app paths
        // below.
        val reason = (capture0 as RechargeViewModel).getChargeReason()
        val holder = capture1 as NoticeViewHolder
        val notice = capture2 as NoticesResult.Notice?

        if (notice != null) {
          val extra = notice.extra
          if (extra != null) {
            // Both flags are exact string comparisons, so a missing key or any value other than
            // the text true counts as false.
            val autoLogin = extra.get("enable_auto_login") == "true"
            val external = extra.get("link_to_external_browser") == "true"
            // Auto-login takes precedence over the external flag. If any of the three auto-login
            // values is missing, neither special path runs, and control falls through to the
            // in-app open.
            if (autoLogin) {
              val startUrl = extra.get("auto_login_start_url")
              if (startUrl != null) {
                val targetUrl = extra.get("auto_login_target_url")
                if (targetUrl != null) {
                  val state = extra.get("auto_login_state")
                  if (state != null) {
                    ServiceManager
                        .getService(IHostAction::class.java)
                        .tryOpenAutoLogin(startUrl, targetUrl, state, AutoLoginResultHandler(holder, targetUrl, reason, notice))
                    // Returning here means the in-app open is not also attempted after auto-login
                    // has been handed off.
                    return
                  }
                }
              }
            } else if (external && holder.isValidSchema(notice.schemaUrl)) {
              ExchangeTracker.trackOpen(reason, notice.id, "external_browser", null)
              holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notice.schemaUrl)))
              // Returning here likewise skips the in-app fallback; this branch records the open as
              // external_browser and opens the schema outside the app.
              return
            }
          }
        }

        // Otherwise open the notice's schema inside the app
        val fallbackNotice = capture2 as NoticesResult.Notice?
        if (fallbackNotice != null) {
          // A null notice or null schema URL ends the click with nothing opened and nothing
          // tracked. For example, a notice with enable_auto_login set to true but no
          // auto_login_state reaches this point and is opened in-app with in_app tracking.
          val schemaUrl = fallbackNotice.schemaUrl
          if (schemaUrl != null) {
            val holder2 = capture1 as NoticeViewHolder
            ExchangeTracker.trackOpen(reason, fallbackNotice.id, "in_app", null)
            ServiceManager
                .getService(IActionHandlerService::class.java)
                .handle(holder2.itemView.context, schemaUrl)
          }
        }
      }
      7 -> {
        // The click is logged and the dialog dismissed before the shortcut request, so the dialog
        // closes even when no checker exists.
        val task = capture0 as ShortcutGuidePopupTask
        task.logClick("add")
        val fragment = task.dialogFragment
        if (fragment != null) fragment.dismiss()

        val checker = capture1 as LauncherShortcutChecker?
        if (checker != null) {
          val request = capture2 as PopupRequest
          checker.requestShortcut(
              request.context,
              task.enterFrom,
              AwS458S0200000_30(task, request, 10))
        }
        // The callback receives add even when the checker is null and no shortcut request was
        // made.
        val onActionSelected = task.onActionSelected
        if (onActionSelected != null) onActionSelected.invoke("add")
      }
      8 -> {
        // Kinds 8 to 11 differ in two ways. The context comes from a captured Context in 8 and 9,
        // and from the captured view in 10 and 11. The URL is the banner's own in 8 and 10, and
        // its button's in 9 and 11.
        val provider = capture0 as RectWithoutButtonBannerProvider
        val context = capture1 as Context
        val schemaUrl = (capture2 as ProfileBannerInfoModel).schemaUrl
        RectWithoutButtonBannerProvider.openSchema(context, schemaUrl)
        val listener = provider.listener
        // A missing listener only skips the notification; the schema has already been opened.
        if (listener != null) {
          listener.onClick(capture2 as ProfileBannerInfoModel, "click_banner", true)
        }
      }
      9 -> {
        val provider = capture0 as RectWithoutButtonBannerProvider
        val context = capture1 as Context
        val buttonInfo = (capture2 as ProfileBannerInfoModel).buttonInfo
        // Without button info, the URL passed to openSchema is null.
        val schemaUrl = if (buttonInfo != null) buttonInfo.schemaUrl else null
        RectWithoutButtonBannerProvider.openSchema(context, schemaUrl)
        val listener = provider.listener
        if (listener != null) {
          listener.onClick(capture2 as ProfileBannerInfoModel, "click_button", true)
        }
      }
      10 -> {
        val provider = capture0 as RectWithoutButtonBannerProvider
        // Here capture1 must be a View, not a Context, so captures built for kind 8 would fail
        // this cast.
        val context = (capture1 as View).context
        val schemaUrl = (capture2 as ProfileBannerInfoModel).schemaUrl
        RectWithoutButtonBannerProvider.openSchema(context, schemaUrl)
        val listener = provider.listener
        if (listener != null) {
          listener.onClick(capture2 as ProfileBannerInfoModel, "click_banner", true)
        }
      }
      11 -> {
        val provider = capture0 as RectWithoutButtonBannerProvider
        val context = (capture1 as View).context
        val buttonInfo = (capture2 as ProfileBannerInfoModel).buttonInfo
        val schemaUrl = if (buttonInfo != null) buttonInfo.schemaUrl else null
        RectWithoutButtonBannerProvider.openSchema(context, schemaUrl)
        val listener = provider.listener
        if (listener != null) {
          listener.onClick(capture2 as ProfileBannerInfoModel, "click_button", true)
        }
      }
      12 -> {
        val service = LanguageServiceHolder.languageService
        val context = (capture0 as PhotoTranslationPanelFragment).requireContext()
        val doNotTranslate = (capture1 as PushSettings).allDoNotTranslate
          ?: EmptyListObject
        val languagesArray = capture2 as Array<String>?
        val languages = (languagesArray?.let { ArrayUtils.toList(it) }
          ?: EmptyListObject)
        val holder = (capture0 as PhotoTranslationPanelFragment).awemeHolder
        // A missing holder gives an empty enterFrom and a null aweme. A missing listener only
        // empties enterFrom.
        val enterFrom = holder?.listener?.enterFrom ?: ""
        val holder2 = (capture0 as PhotoTranslationPanelFragment).awemeHolder
        val aweme = holder2?.currentAweme()
        // If no route is returned, the ?. call skips opening, and the click has no effect.
        service
            .createTranslationRoute(context, doNotTranslate, languages, enterFrom, aweme)
            ?.open(1112)
      }
      13 -> {
        // Kinds 13 and 14 run identical steps. A null user makes the click do nothing.
        val user = capture0 as User?
        if (user != null) {
          val stickerView = capture1 as LiveEventStickerView
          val struct = capture2 as NewLiveRoomStruct
          stickerView.openLiveRoom(stickerView.context, user, struct.id)
        }
      }
      14 -> {
        val user = capture0 as User?
        if (user != null) {
          val stickerView = capture1 as LiveEventStickerView
          val struct = capture2 as NewLiveRoomStruct
          stickerView.openLiveRoom(stickerView.context, user, struct.id)
        }
      }
      15 -> {
        val mixedItem = capture0 as MixedStickerItem?
        if (mixedItem is SingleStickerItem) {
          val stickerItem = mixedItem.stickerItem
          if (stickerItem != null) {
            val callback = (capture2 as StickerCallback).armiesHolder
            if (callback != null) callback.invoke(stickerItem)
          }
        }
        // The toast needs an activity found from the captured context. If none is found, only the
        // toast is skipped.
        val activity = ActivityFinder.findActivity(capture1 as Context)
        if (activity != null) {
          val builder = ToastBuilder(activity)
          builder.setMessage(R.string.sticker_click_toast)
          builder.show()
        }
        (capture2 as StickerCallback).finish()
      }
    }
  }
}
