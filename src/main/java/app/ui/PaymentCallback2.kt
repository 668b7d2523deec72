package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentAddCardTypeConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.VoucherRetainDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS545S0100000_18

class PaymentCallback2 : Function1<Any?, Any?>, LambdaBase {
  val kind: Int
  var slot0: Any? = null
  var slot1: Any? = null
  var slot2: Any? = null
  var slot3: Any? = null
  public constructor(
    bi: USPaymentInfoListItem?,
    model: OrderSubmitAssemViewModel,
    dh: ValueBox<List<DiffItem2>>,
    ce: BonusItem?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = bi
    slot1 = model
    slot2 = dh
    slot3 = ce
  }

  public constructor(
    v: PayHelper,
    fragment: PaymentHalfFragment,
    b: Boolean?,
    map: Map<String, Any>?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = v
    slot1 = fragment
    slot2 = b
    slot3 = map
  }

  public constructor(
    v: PayHelper,
    info: PaymentInfo,
    view: View?,
    function: Function0<Unit>?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = v
    slot1 = info
    slot2 = view
    slot3 = function
  }

  public constructor(
    v: PayHelper,
    info: PaymentInfo,
    b: Boolean?,
    fragment: PaymentHalfFragment,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = v
    slot1 = info
    slot2 = b
    slot3 = fragment
  }

  public constructor(
    view: View,
    my: DialogBuilder6,
    function: Function0<Unit>?,
    function1: Function0<Unit>?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = view
    slot1 = my
    slot2 = function
    slot3 = function1
  }

  public constructor(
    model: CCDCAddCardViewModel,
    f: CardType2,
    info: PaymentInfo?,
    function: Function2<Boolean, String, Unit>?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = model
    slot1 = f
    slot2 = info
    slot3 = function
  }

  public constructor(
    info: VoucherRetainDisplayInfo,
    dismissListener: DialogListener?,
    function: Function0<Unit>?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = info
    slot1 = null
    slot2 = dismissListener
    slot3 = function
  }

  public constructor(
    button: PrivacyButton?,
    sb: PrivacyTracker,
    popup: PrivacyPopup?,
    b: Boolean?,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = button
    slot1 = sb
    slot2 = popup
    slot3 = b
  }

  public constructor(
    b: Boolean?,
    assem: UIAssem,
    widget: OrderSubmitBottomAssemWidget,
    view: View,
    kind: Int,
  ) : super(1) {
    this.kind = kind
    slot0 = b
    slot1 = assem
    slot2 = widget
    slot3 = view
  }

  fun invokeStep0(): Any? {
    val bl = slot0 as Boolean
    if (bl) {
      ViewUtils.setVisibility(0, (slot1 as UIAssem).getContainerView()?.findViewById(com.ss.android.ugc.tiktok.lite.R.id.total_title))
      val data =
              (slot2 as OrderSubmitBottomAssemWidget).getViewState().billInfoData
      val hideTotalPrice = data?.settings?.buttonAreaSetting?.hideTotalPrice == true
      ViewUtils.setVisibility(if (hideTotalPrice) 8 else 0,
              (slot3 as View).findViewById(com.ss.android.ugc.tiktok.lite.R.id.total_price))
      (slot2 as OrderSubmitBottomAssemWidget).setTotalPriceHidden(hideTotalPrice)
      ViewUtils.setVisibility(0, (slot3 as View).findViewById(com.ss.android.ugc.tiktok.lite.R.id.pzw))
    } else {
      ViewUtils.setVisibility(8, (slot1 as UIAssem).getContainerView()?.findViewById(com.ss.android.ugc.tiktok.lite.R.id.total_title))
      ViewUtils.setVisibility(8, (slot3 as View).findViewById(com.ss.android.ugc.tiktok.lite.R.id.total_price))
      ViewUtils.setVisibility(8, (slot3 as View).findViewById(com.ss.android.ugc.tiktok.lite.R.id.pzw))
      ViewUtils.setVisibility(8, (slot3 as View).findViewById(com.ss.android.ugc.tiktok.lite.R.id.s8j))
    }
    return Unit
  }

  fun invokeStep1(p1: Any?): Any? {
    (p1 as FetchInfo?)?.let {
      if (it.fetchAPI != null && it.fetchAPI == 3) {
        (slot0 as PayHelper).pay(slot1 as PaymentInfo,
                it.serverIssuedParams, null, slot2 as View?,
                AwS528S0100000_1(slot3 as Function0<*>?, 67))
      }
    }
    return Unit
  }

  fun invokeStep2(p1: Any?): Any? {
    var z = true
    val g = p1 as InstallmentAndCardTypeResponse
    (slot0 as CCDCAddCardViewModel).setStateImmediate(AFwS247S0000000_18.`get$arr$`(193))
    val cardType = (slot1 as CardType2)
    val s = StringBuilder().append("end verifyCardTypeAndInstallment, entryType: ")
            .append(cardType).append(", cardType: ").append(g.cardType)
            .append(", support_installment: ").append(g.supportInstallment).append(", bankCode: ").append(g.installmentBankCode).toString()
    PaymentPricingJson.trackDebug("CCDCAddCardViewModel", s)
    if (cardType == CardType2.DC && g.cardType != CardType2.DC.value &&
            g.cardType != CardType2.PREPAID.value &&
            g.cardType != CardType2.UNKONWN.value) {
      (slot0 as CCDCAddCardViewModel).showErrorMessage((slot0 as CCDCAddCardViewModel).getResourceString(com.ss.android.ugc.tiktok.lite.R.string.hyh))
    }
    else if (cardType == CardType2.CC &&
            CollectionUtils4.isNotEmpty(
                    EcPaymentAddCardTypeConfigSettings.getValue().supportCardType) &&
            EcPaymentAddCardTypeConfigSettings.getValue().supportCardType?.contains(g.cardType) == false) {
      (slot0 as CCDCAddCardViewModel).showErrorMessage((slot0 as CCDCAddCardViewModel).getResourceString(com.ss.android.ugc.tiktok.lite.R.string.hyg))
    }
    else if ((slot1 as CardType2) == CardType2.CC &&
            EcPaymentAddCardTypeConfigSettings.getValue().filterUnSupportedInstallmentCards ==
            true && !g.supportInstallment) {
      (slot0 as CCDCAddCardViewModel).showErrorMessage((slot0 as CCDCAddCardViewModel).getResourceString(com.ss.android.ugc.tiktok.lite.R.string.hs2))
    }
    else {
      PaymentPricingJson.trackDebug("CCDCAddCardViewModel", "verifyCardTypeAndInstallment check pass")
      val l2 = slot2 as PaymentInfo?
      var supportInstallPlan = false
      l2?.let {
        val installmentInfo =
                l2.paymentMethod?.installmentInfo ?:
                        l2.paymentMethod?.installmentInfoList?.let {
                          ListUtils17.firstOrNull(it)
                        } ?: return@let
        supportInstallPlan =
                installmentInfo.installmentPlans?.let {
                  CollectionUtils4.isNotEmpty(it)
                } ?: false
      }
      val supportInstallmentResult =
              if ((cardType != CardType2.CC || !g.supportInstallment || !supportInstallPlan)) {
        false
      } else {
        true
      }
      (slot3 as Function2<Boolean, String, Unit>).invoke(supportInstallmentResult,
              g.installmentBankCode)
      val vm = (slot0 as CCDCAddCardViewModel)
      if ((cardType != CardType2.CC ||
                      !g.supportInstallment ||
                      !supportInstallPlan)) {
        z = false
      }
      vm.installmentResult = CardTypeAndInstallmentResult(z, g.installmentBankCode)
    }
    return Unit
  }

  fun invokeStep3(p1: Any?): Any? {
    val info = p1 as PaymentInfo
    val l0 = slot0 as PayHelper
    val l1 = slot1 as PaymentHalfFragment
    val l2 = slot2 as Boolean?
    val l3 = slot3 as Map<String, Any>?
    if (PayPalProcess.isPayPal(info.paymentMethod)) {
      TuxDialogHelper.getActivity(l0.context)?.let {
        PayPalProcess.pay(it,
                l0.paymentListResponse?.paymentMethodsData?.
                          getPrePaymentAmount(info, l0.returnUrl) ?: "",
                l0.source ?: "", info, false, null,
                PaymentConfirmCallback(l0, info, l2, l1))
      }
    }
    else if (info.paymentMethod?.let {
              it.id == "pm_pi_ew_venmo_c_d" || it.id == "pm_pi_ew_venmoonetime_c_d"
            } == true) {
      VenmoProcess.pay(l0.context, l1.paymentParams.paymentData?.pipoHost,
              info.paymentMethod, l1.paymentParams.paymentData?.settings?.enableVenmoNative,
              PaymentSubmitCallback(l0, info, l2, l1))
    }
    else if (ECPaymentHelper.canProcess(info)) {
      ECPaymentHelper.process(l0.context, info, false,
              PaymentContinueAction(l0, info, l2, l1, l3))
    }
    else if (AmountHelper.isBlikPayment(info.paymentMethod?.id)) {
      TuxDialogHelper.getActivity(l0.context ?: return Unit)?.let {
        val list =
                l0.idList
        PaymentAnalytics.trackPaymentEvent("blik_second_pay",
                list?.let {
                  ListUtils17.firstOrNull(it)
                } ?: "",
                info.paymentMethod?.id ?: "")
        val jw =
                l0.idList
        PaymentAnalytics.trackPaymentMethodEvent("blik_second_pay", info.paymentMethod?.id ?: "",
                jw?.let {
                  ListUtils17.firstOrNull(it)
                } ?: "")
        BlikSheetManager.showCodeInputSheet(it.supportFragmentManager, info,
                PaymentCallback2(l0, info, l2, l1, 4),
                AwS545S0100000_18(l0, 1851))
      }
    }
    else if (info.paymentMethodInfo != null) {
      if (isGooglePaySwitchEnabled() &&
              GooglePayProcess.isGooglePay(info.paymentMethod)) {
        l3?.let { KeyValueCache.pageParams.putAll(it) }
        KeyValueCache.startTimes["google_pay"] = SystemClock.elapsedRealtime()
        val builder = LinkedHashMap<String, Any>()
        builder.putAll(KeyValueCache.pageParams)
        builder["page_name"] = "google_pay"
        val google_pay_pageName =
                KeyValueCache.pageParams["page_name"]
        if (google_pay_pageName != null) {
          builder["previous_page"] = google_pay_pageName
        }
        builder["is_fullscreen"] = "0"
        EventLogger.logEvent("tiktokec_enter_page", builder)
        val p = GooglePayRequest()
        p.paymentAmount = l0.paymentListResponse?.paymentMethodsData?.
                getPrePaymentAmount(info, l0.returnUrl)
        p.source = l0.source
        GooglePayProcess.pay(p,
                PaymentCallback2(l0, info, l2, l1, 6))
      } else {
        l0.pay(info, null, l2, l1.view, AwS545S0100000_18(l1, 1854))
        if (info.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
          PayHelper.logPaymentMethod(info.paymentMethod, "bottom button click to pay")
        }
      }
    }
    else {
      l0.showToast(null)
      l1.dismissAllowingStateLoss()
    }
    return Unit
  }

  fun invokeStep4(p1: Any?): Any? {
    val info = p1 as PaymentInfo
    val activity = (slot0 as PayHelper).context?.let {
      TuxDialogHelper.getActivity(it)
    }
    if (activity == null || activity.isFinishing ||
            activity.isDestroyed) {
      PayHelper.logMessage(AFwS175S0000000_1.`get$arr$`(50))
    } else {
      (slot1 as PaymentInfo).paymentMethodInfo?.setPaymentElements(info.paymentMethodInfo?.
              getPaymentElements())
      PaymentAnalytics.currentId = (slot0 as PayHelper).idList?.let {
        ListUtils17.firstOrNull(it) } ?: ""
      PaymentAnalytics.trackOrderEvent(eventName = "order_create_start")
      (slot0 as PayHelper).pay(slot1 as PaymentInfo,
              null, slot2 as Boolean?,
              (slot3 as PaymentHalfFragment).view,
              AwS545S0100000_18((slot3 as PaymentHalfFragment), 1807))
    }
    return Unit
  }

  fun invokeStep5(p1: Any?): Any? {
    val mz = p1 as ActionSheetBuilder4
    mz.addButton(0, (slot0 as VoucherRetainDisplayInfo).primaryButton ?:
                    "", OspLambda(slot1 as Function0<Unit>?,
            slot2 as DialogListener?, 31))
    mz.addButton(1, (slot0 as VoucherRetainDisplayInfo).secondaryButton ?:
                    "", OspLambda(slot3 as Function0<Unit>?,
            slot2 as DialogListener?, 32))
    return Unit
  }

  fun invokeStep6(p1: Any?): Any? {
    val result = p1 as GooglePayResult
    val map = KeyValueCache.startTimes
    val l = KeyValueCache.startTimes["google_pay"]
    var stayTime = 0L
    if (l != null) {
      map.remove("google_pay")
      stayTime = SystemClock.elapsedRealtime() - l
    }
    val builder = LinkedHashMap<String, Any>()
    builder.putAll(KeyValueCache.pageParams)
    builder["page_name"] = "google_pay"
    builder["stay_time"] = stayTime
    val s = KeyValueCache.pageParams["page_name"]
    if (s != null) {
      builder["previous_page"] = s
    }
    builder["is_fullscreen"] = "0"
    EventLogger.logEvent("tiktokec_stay_page", builder)
    KeyValueCache.startTimes.clear()
    KeyValueCache.pageParams.clear()
    val l0 = slot0 as PayHelper
    if (result.status == ResultStatus7.Success) {
      result.resultData?.let {
        GooglePayProcess.buildPaymentInfo(slot1 as PaymentInfo, it)?.let { info ->
          l0.pay(info, null, slot2 as Boolean?,
              (slot3 as PaymentHalfFragment).view,
              AwS545S0100000_18((slot3 as PaymentHalfFragment), 1856))
        }
      }
    }
    else if (GooglePayProcess.failureStatuses.contains(result.status)) {
      if (EntranceKeyBuilder.isEnabled()) {
        EntranceKeyBuilder.showError(l0.context, "9900503",
            "order_submit", null, null)
      } else {
        l0.showToast(l0.context!!.resources?.getString(com.ss.android.ugc.tiktok.lite.R.string.hi1))
      }
    }
    return Unit
  }

  fun invokeStep7(): Any? {
    HandlerHook.viewPostDelay(slot0 as View, DialogShowRunnable(slot1 as DialogBuilder6?,
            slot2 as Function0<Unit>?, slot3 as Function0<Unit>?), 200L)
    return Unit
  }

  fun invokeStep8(p1: Any?): Any? =
          (p1 as OrderSubmitState).copy(items = p1.items.map {
    if (it is USPaymentInfoListItem && slot0 as USPaymentInfoListItem? != null)
          USPaymentInfoListItem((slot0 as USPaymentInfoListItem).bonusItem.copy(bonusInfo = (slot1 as OrderSubmitAssemViewModel).bonusInfo, diffItems = CopyOnWriteArrayList((slot2 as ValueBox<List<DiffItem2>>).element)),
                  it.isInExpressCheckout)
    else
          if (it is BonusItem && slot3 as BonusItem? != null)
            (slot3 as BonusItem).copy(bonusInfo = (slot1 as OrderSubmitAssemViewModel).bonusInfo, diffItems = CopyOnWriteArrayList((slot2 as ValueBox<List<DiffItem2>>).element)) else it
  })

  fun invokeStep9(p1: Any?): Any? {
    if ((p1 as DialogHolder5).buttonTag == "button_close") {
      (slot0 as PrivacyButton?)?.let {
        (slot1 as PrivacyTracker).trackClick("close", it.actionType, slot2 as PrivacyPopup?)
      }
    }
    if (slot3 as Boolean? == true) {
      val pvm = (slot1 as PrivacyTracker).viewModel
      pvm.requestOrderUpdate(false,
              changeInfo = ChangeInfo(ChangeType.PRIVACY_CHANGE.value, null, null, null))
    }
    return Unit
  }

  // Runs the callback body selected by kind.
  public override operator fun invoke(p1: Any?): Any? = when (kind) {
    0 -> invokeStep0()
    1 -> invokeStep1(p1)
    2 -> invokeStep2(p1)
    3 -> invokeStep3(p1)
    4 -> invokeStep4(p1)
    5 -> invokeStep5(p1)
    6 -> invokeStep6(p1)
    7 -> invokeStep7()
    8 -> invokeStep8(p1)
    9 -> invokeStep9(p1)
    else -> null
  }
}
