package Y

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupWindow
import app.ui.AccountListAdapter
import app.ui.AccountViewHolder
import common.ActionSheetBuilder
import app.ui.ActivityTracker
import app.ui.AvailableWaysHelper
import common.BindResultCallback
import common.ButtonItem
import app.ui.DeleteLoginMethodAction
import app.ui.DialogHelper
import app.ui.DialogViewBinder
import common.EventLogger
import common.EventParams
import common.EventsHelper
import app.ui.FloatingNoticeBuilder
import common.GsonHelper
import common.HostActivity
import common.ImageRequestFactory
import common.ImeInsetsListener
import app.ui.IntHolder
import Y.IoScheduler
import common.ListUtils
import app.ui.LoginMethodUtils
import common.MainScheduler
import app.ui.ManageSeriesState
import common.MapUtils
import app.ui.PaidVideoListHolder
import app.ui.PaidVideoListHost
import app.ui.ParamsBuilder
import common.PopupContext
import app.ui.PopupDispatcher
import common.PopupProvider
import common.RelativeTimeFormatter
import common.ScaleType
import app.ui.SeriesAnalytics
import common.ServiceLocator
import app.ui.SheetBinder
import common.SheetDialog
import common.ShowPopupAction
import app.ui.TextSheetBuilder
import common.TitleEditText
import common.ViewClickThrottle
import common.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.account.login.passkey.RecoveryPasskeyUpsellFragment
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPLoginCodeVerifyFragment
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.compliance.business.universalpopup.ui.PNSKrDeviceConsentNewUI
import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationActionModel
import com.ss.android.ugc.aweme.series.manage.assem.ManageSeriesListAssem
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS114S0201000_27
import kotlin.jvm.internal.AwS238S0300000_27
import kotlin.jvm.internal.AwS554S0100000_27

// kind picks which click action runs; first, second and third hold the values it works on
public open class ACListenerS99S0300000_27 : View.OnClickListener {
  @JvmField
  public val kind: Int
  @JvmField
  public var first: Any?
  @JvmField
  public var second: Any?
  @JvmField
  public var third: Any?

  public constructor(
    holder: AccountViewHolder,
    adapter: AccountListAdapter,
    method: BaseLoginMethod?,
    kind: Int
  ) {
    this.kind = kind
    if (kind != 0) {
      first = adapter
      second = method
      third = holder
    } else {
      first = adapter
      second = holder
      third = method
    }
  }

  public constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    kind: Int
  ) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  public final override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val adapter = first as AccountListAdapter
        val holder = second as AccountViewHolder
        EventsHelper.logAccountAction(adapter.loginMethods.size, "click_delete", null, null)
        val position = holder.absoluteAdapterPosition
        val context = holder.rootView.context
        val dialog = TextSheetBuilder(context)
        val method: BaseLoginMethod = (third as BaseLoginMethod?)
            ?: ListProtector.get(adapter.loginMethods, position)
        val methodType = EventsHelper.getMethodType(method)
        val active = LoginMethodUtils.isActive(method)
        // 365 days in milliseconds
        var lastActive = method.safeExpires().time - 31536000000L
        val lastActiveTime = method.lastActiveTime
        if (lastActiveTime != null) {
          val longValue: Long = lastActiveTime
          if (longValue < 0L) {
            lastActive = longValue
          }
        }
        val removeParams = EventParams()
        removeParams.putString("user_id", method.uid)
        removeParams.putString("last_active", RelativeTimeFormatter.format(lastActive))
        removeParams.putString("platform", LoginMethodUtils.getPlatform(method))
        removeParams.putInt(adapter.loginMethods.size, "user_cnt")
        EventLogger.logEvent("login_notify_remove_account", removeParams.params)
        val enterFrom = adapter.enterFrom
        val enterMethod = adapter.enterMethod
        val showParams = ParamsBuilder()
        showParams.put("enter_from", enterFrom ?: "")
        showParams.put("enter_method", enterMethod ?: "")
        showParams.put("account_type", LoginMethodUtils.getAccountType(method))
        showParams.put("platform", LoginMethodUtils.getPlatform(method))
        EventLogger.logEvent("oneclick_remove_account_show", showParams.map)
        dialog.setTitle(R.string.m0d)
        dialog.hasCancel = false
        dialog.setMessage(R.string.m0c)
        dialog.setCancelAction(AwS114S0201000_27(method, adapter, position, 3))
        DialogHelper.setConfirmAction(dialog,
            DeleteLoginMethodAction(position, adapter, method, methodType, active, context))
        SheetDialog(dialog).show()
      }
      1 -> {
        (first as AccountListAdapter).listener.onSelect(second as BaseLoginMethod?,
            (third as AccountViewHolder).adapterPosition)
      }
      2 -> {
        val phoneSheet = ActionSheetBuilder()
        phoneSheet.setTitleRes(R.string.byq)
        val fragment = first as EmailLinkVerifyFragment
        val previousFragment = second as BaseI18nLoginFragment?
        val availableWays = third as AvailableWaysViewModel.AvailableWays?
        val options = AvailableWaysHelper.buildAvailableWays(fragment, previousFragment, availableWays)
        phoneSheet.addOptions(*options.toTypedArray())
        (phoneSheet.build()).show(fragment.childFragmentManager, "OptionalPhonePasswordLoginSheet")
      }
      3 -> {
        val phoneSheet = ActionSheetBuilder()
        phoneSheet.setTitleRes(R.string.byq)
        val fragment = first as EmailOTPLoginCodeVerifyFragment
        val previousFragment = second as BaseI18nLoginFragment?
        val availableWays = third as AvailableWaysViewModel.AvailableWays?
        val options = AvailableWaysHelper.buildAvailableWays(fragment, previousFragment, availableWays)
        phoneSheet.addOptions(*options.toTypedArray())
        (phoneSheet.build()).show(fragment.childFragmentManager, "OptionalPhonePasswordLoginSheet")
      }
      4 -> {
        val activity = first as HostActivity?
        val context = second as Context?
        val onConfirm = AwS554S0100000_27(third as ProfileEditFragment?, 1015)
        ImpersonationDialogs.showConfirmDialog(activity, context, 1, onConfirm)
        EventLogger.onEventV3("impersonation_account_nr_submit_edits_button")
      }
      5 -> {
        val consumer = first as (Any?) -> Any?
        val events = second as List<*>
        val switchView = third as PNSKrDeviceConsentNewUI
        consumer.invoke((ListUtils.last(events) as ButtonItem).value)
        val switchState = IntHolder()
        val consentSwitch: CompoundButton? = switchView.getSwitch()
        if (consentSwitch != null && consentSwitch.isChecked) {
          switchState.element = 2
        } else {
          val consentSwitch: CompoundButton? = switchView.getSwitch()
          if (consentSwitch != null && !consentSwitch.isChecked) {
            switchState.element = 1
          }
        }
        ViewUtils.postDelayed(500L, BPEAHandler(), ARunnableS112S0100000_27(switchState, 126))
      }
      6 -> {
        val offsetY: Int = -((first as PaidVideoListHost).recyclerView.height
            + v.height) / 2
        val xOff: Int = v.width
        (second as PaidVideoListHolder).popupHost.post(
            ShowPopupAction(xOff, offsetY, v, third as ManagementPagePaidVideo?))
      }
      7 -> {
        val manageSeriesListAssem = first as ManageSeriesListAssem
        val item = second as ManagementPagePaidVideo
        SeriesAnalytics.trackEvent(manageSeriesListAssem.getHierarchyData().seriesId, "edit_title",
            item.id, (manageSeriesListAssem.getManageSeriesViewModel().getState() as ManageSeriesState).loginType,
            manageSeriesListAssem.getHierarchyData().enterFrom)
        val context = manageSeriesListAssem.getContext_2()
        if (context != null) {
          val inflater = ViewUtils.getInflater(context)
          val etContainer: View = ViewUtils.inflate(inflater, R.layout.bi8, null, false)
          val etEpisodeTitle = etContainer.findViewById<TitleEditText>(R.id.geg)
          etEpisodeTitle.requestFocus()
          if (item.title.length > 0) {
            etEpisodeTitle.setText(item.title)
          }
          etEpisodeTitle.setHint(context.getString(R.string.s01))
          etEpisodeTitle.setSelection(etEpisodeTitle.length())
          val coverV: ImageView = ImageView(context)
          val coverUrl: String? = item.coverUrl
          if (coverUrl != null) {
            val imageRequest = ImageRequestFactory.fromUri(coverUrl)
            imageRequest.scaleType = ScaleType.CENTER_CROP
            imageRequest.imageView = coverV
            ViewUtils.loadImage(imageRequest)
          }
          val episodeTitleDialog: TextSheetBuilder = TextSheetBuilder(context)
          SheetBinder
              .bindSheet(episodeTitleDialog, coverV, AFwS225S0000000_5.`get$arr$`(289))
          episodeTitleDialog.setTitle(R.string.s3c)
          DialogHelper.setConfirmAction(episodeTitleDialog,
              AwS238S0300000_27(manageSeriesListAssem, etEpisodeTitle, item, 14))
          episodeTitleDialog.hasCancel = false
          DialogViewBinder.bind(episodeTitleDialog, etContainer)
          val sheetDialog: SheetDialog = SheetDialog(episodeTitleDialog)
          val contentV: View = sheetDialog.lookupView(R.id.t6)
          contentV.setOnApplyWindowInsetsListener(ImeInsetsListener(context, contentV))
          sheetDialog.show()
        }
        (third as PopupWindow).dismiss()
      }
      8 -> {
        val manageSeriesListAssem = first as ManageSeriesListAssem
        val item = second as ManagementPagePaidVideo
        SeriesAnalytics.trackEvent(manageSeriesListAssem.getHierarchyData().seriesId, "remove_trailer",
            item.id, (manageSeriesListAssem.getManageSeriesViewModel().getState() as ManageSeriesState).loginType,
            manageSeriesListAssem.getHierarchyData().enterFrom)
        val model: ManageSeriesViewModel = manageSeriesListAssem.getManageSeriesViewModel()
        val loginType = (manageSeriesListAssem.getManageSeriesViewModel().getState() as ManageSeriesState)
            .loginType ?: ""
        val videoId = item.id
        model.disposeOnClear(model.getRepository().removeTrailer(loginType, videoId)
            .doOnSubscribe(AfS180S0100000_27(model, 163))
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
            .subscribe(AfS52S1100000_27(model, videoId, 17), AfS180S0100000_27(model, 167)))
        (third as PopupWindow).dismiss()
      }
      9 -> {
        val fragment = first as ManageSeriesListAssem
        val videoItem = second as ManagementPagePaidVideo
        SeriesAnalytics.trackEvent(fragment.getHierarchyData().seriesId, "set_trailer", videoItem.id,
            (fragment.getManageSeriesViewModel().getState() as ManageSeriesState).loginType,
            fragment.getHierarchyData().enterFrom)
        val model: ManageSeriesViewModel = fragment.getManageSeriesViewModel()
        val loginType = (fragment.getManageSeriesViewModel().getState() as ManageSeriesState).loginType ?: ""
        val videoId = videoItem.id
        model.disposeOnClear(model.getRepository().setTrailer(loginType, videoId)
            .doOnSubscribe(AfS180S0100000_27(model, 173)).subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(AfS52S1100000_27(model, videoId, 19), AfS180S0100000_27(model, 175)))
        (third as PopupWindow).dismiss()
      }
      10 -> {
        val traced = MethodIDManager.begin(71961)
        if (!ViewClickThrottle.isWithinInterval(first as View?)
            && (second as BaseI18nLoginFragment).checkNetworkAvailable()) {
          if (ActivityTracker.getCurrentActivity() == null) {
            ActivityTracker.setCurrentActivity((second as BaseI18nLoginFragment).getActivity())
          }
          (third as View.OnClickListener).onClick(v)
          if (traced) {
            MethodIDManager.end()
          }
          return
        }
        if (traced) {
          MethodIDManager.end()
        }
      }
      11 -> {
        (first as RecoveryPasskeyUpsellFragment).updateCategory(2)
        ServiceLocator.get().bindMobile(second as HostActivity?,
            (first as RecoveryPasskeyUpsellFragment).getEnterFrom(), "click_add_login_method",
            third as Bundle?, true, BindResultCallback(first as RecoveryPasskeyUpsellFragment, 25))
      }
      12 -> {
        (first as RecoveryPasskeyUpsellFragment).updateCategory(1)
        ServiceLocator.get().bindEmail(second as HostActivity?,
            (first as RecoveryPasskeyUpsellFragment).getEnterFrom(), "click_add_login_method",
            third as Bundle?, true, BindResultCallback(first as RecoveryPasskeyUpsellFragment, 26))
      }
      13 -> {
        val params: CollectConsentParam = first as CollectConsentParam
        val viewMorePopupId: Any? = params.extra.get("view_more_popup_id")
        if (viewMorePopupId != null) {
          val jsonData: String = GsonHelper.toJson(MapUtils.mapOf(Pair("id", viewMorePopupId)))
          val actionModel = UserCommunicationActionModel("PopupAPIProcessor", jsonData, null)
          val provider = PopupProvider()
          PopupDispatcher.handleAction(actionModel, null, MapUtils.mapOf(Pair("popup_provider", provider)))
        }
        (second as PopupContext).trackViewMore("view_more")
        (third as FloatingNoticeBuilder).show()
      }
      else -> {
      }
    }
  }
}
