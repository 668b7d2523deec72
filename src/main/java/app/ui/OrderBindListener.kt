/*
 * Runs one of six callback bodies, chosen by caseId, during order submission: binding a payment
 * method from a returned URL, relabelling the place-order button, checking the selected payment
 * before submit, and starting payment. Each constructor stores its arguments in the same five
 * untyped fields, and each body casts them back, so a body only works with the constructor whose
 * types it expects. Case 4 reads the current OrderSubmitState and, when no check intercepts,
 * passes a new listener with caseId 5 to withState, so the payment flow runs only after the checks
 * pass. Other caseIds return null.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SubtextArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

// Several callback bodies share this class; caseId picks the one to run.
class OrderBindListener : LambdaBase, Function1<Any?, Any?> {
    /**
     * These five fields have no fixed type; their meaning depends on which constructor set them,
     * and invoke recovers it by casting.
     */
    private var label: String?
    private var extra: Any?
    private var cell: Any?
    private var owner: Any?
    private var payload: Any?
    private val caseId: Int

    /**
     * Feeds cases 4 and 5: owner is the view model, payload the context, and extra and cell the
     * flag and number passed on to ActionCallback2, submitOrder and the pay callbacks.
     */
    constructor(model: MiniOspViewModel, context: Context, str: String?, booeanValue: Boolean?, state: Int?, caseId: Int) : super(1) {
        this.caseId = caseId
        this.owner = model
        this.payload = context
        this.label = str
        this.extra = booeanValue
        this.cell = state
    }

    /**
     * Feeds case 3, whose casts expect a PaymentCellCallbacks owner and a PaymentInfoCell2 cell.
     */
    constructor(gp: PaymentCellCallbacks, method: PaymentMethod, str: String?, commute: CommuteType, cell: PaymentInfoCell2, caseId: Int) : super(1) {
        this.caseId = caseId
        this.owner = gp
        this.payload = method
        this.label = str
        this.extra = commute
        this.cell = cell
    }

    /**
     * Feeds case 1, the US payment cell variant.
     */
    constructor(gn: PaymentInfoView, method: PaymentMethod, str: String?, commute: CommuteType, cell: USPaymentInfoCell, caseId: Int) : super(1) {
        this.caseId = caseId
        this.owner = gn
        this.payload = method
        this.label = str
        this.extra = commute
        this.cell = cell
    }

    /**
     * Feeds case 0, which reads the mini order view model through the MiniOspPaymentInfoCell2
     * cell.
     */
    constructor(gp: PaymentCellCallbacks, method: PaymentMethod, str: String?, commute: CommuteType, cell: MiniOspPaymentInfoCell2, caseId: Int) : super(1) {
        this.caseId = caseId
        this.owner = gp
        this.payload = method
        this.label = str
        this.extra = commute
        this.cell = cell
    }

    /**
     * Feeds case 2; here label is the button label, owner the button, extra the subtext and cell
     * the order view model.
     */
    constructor(str: String?, en: ActionButton2, context: Context, subtext: SubtextArea, model: OrderSubmitAssemViewModel, caseId: Int) : super(1) {
        this.caseId = caseId
        this.label = str
        this.owner = en
        this.payload = context
        this.extra = subtext
        this.cell = model
    }

    override fun invoke(t1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Binding starts only for a non-null, non-empty URL; otherwise the callback does
                // nothing and returns Unit.
                val bindUrl = t1 as String?
                if (bindUrl != null && StringUtils3.isNotEmpty(bindUrl)) {
                    // The source is fixed to "ordersubmit" and the sale region comes from the mini
                    // view model's bill info, so it may be null; the displayName cast needs a
                    // non-null method.
                    PaymentBindHelper.bindPayment(
                        PaymentBindHelper.INSTANCE,
                        (owner as PaymentCellCallbacks).context,
                        (payload as PaymentMethod?)?.methodType,
                        label, bindUrl, extra as CommuteType?, "ordersubmit",
                        (payload as PaymentMethod?)?.id,
                        (cell as MiniOspPaymentInfoCell2).miniOspVM2.billInfo?.paymentMethods?.saleRegion,
                        null, null, null, false, null, null, (payload as PaymentMethod).displayName, 16128
                    )
                }
                Unit
            }
            1 -> {
                val bindUrl = t1 as String?
                if (bindUrl != null && StringUtils3.isNotEmpty(bindUrl)) {
                    // Unlike cases 0 and 3, this bind also passes the method, the view model's
                    // scope and payment methods, and a UsPaymentInfoListener on the cell; the
                    // method id is read with !!, so payload must be non-null.
                    PaymentBindHelper.bindPayment(
                        PaymentBindHelper.INSTANCE,
                        (owner as PaymentInfoView).context, (payload as PaymentMethod?)?.methodType,
                        label, bindUrl, extra as CommuteType?, "ordersubmit",
                        (payload as PaymentMethod?)!!.id,
                        (cell as USPaymentInfoCell).usOrderViewModel.billInfo?.paymentMethods?.saleRegion,
                        payload as PaymentMethod?, (cell as USPaymentInfoCell).usOrderViewModel.viewModelScope,
                        (cell as USPaymentInfoCell).usOrderViewModel.billInfo?.paymentMethods,
                        false, null, UsPaymentInfoListener(cell as USPaymentInfoCell),
                        (payload as PaymentMethod).displayName, 6144
                    )
                }
                Unit
            }
            2 -> {
                // The callback value is read as a number and handed to buildText as the status.
                val status = (t1 as Number).toLong()
                // A non-null label clears the start icon before the new text is set.
                if (label != null) {
                    (owner as ActionButton2).setButtonStartIcon(0)
                }
                (owner as ActionButton2).text = PlaceOrderTextFormatter.buildText(
                    payload as Context, label, (extra as SubtextArea).content, status,
                    (cell as OrderSubmitAssemViewModel).billInfo?.ospPlaceOrderButton?.buttonStyle,
                    (extra as SubtextArea).icon, null, null, false, null
                )
                Unit
            }
            3 -> {
                val bindUrl = t1 as String?
                if (bindUrl != null && StringUtils3.isNotEmpty(bindUrl)) {
                    // Same bind as case 0, but the sale region comes from the order view model of
                    // a PaymentInfoCell2.
                    PaymentBindHelper.bindPayment(
                        PaymentBindHelper.INSTANCE,
                        (owner as PaymentCellCallbacks).context,
                        (payload as PaymentMethod?)?.methodType,
                        label, bindUrl, extra as CommuteType?, "ordersubmit",
                        (payload as PaymentMethod?)?.id,
                        (cell as PaymentInfoCell2).orderViewModel.billInfo?.paymentMethods?.saleRegion,
                        null, null, null, false, null, null, (payload as PaymentMethod).displayName, 16128
                    )
                }
                Unit
            }
            4 -> {
                // Checks run in order, and the first match stops submission by setting an
                // ActionCallback2 state with its code and reporting the reason to the tracker.
                val state = t1 as OrderSubmitState
                val result = state.paymentInfo
                SettingsManager.getInstance()
                val selectPayment = result?.paymentMethod
                val paymentMethods = (owner as MiniOspViewModel).billInfo?.paymentMethods
                // First check: a prepaid card on an SNS order, code 105.
                if (SettingsManager.getBooleanValue("pipo_tts_intercept_prepaid_when_sns_order", true)
                    && result != null && selectPayment != null && selectPayment.isPrepaidCard
                    && paymentMethods != null && paymentMethods.isSnsOrder()
                ) {
                    (owner as MiniOspViewModel).setState(
                        ActionCallback2(extra as Boolean?, cell as Int?, 105)
                    )
                    (owner as MiniOspViewModel).tracker.reportIntercept("prepaid_card")
                } else {
                    // Reached only when the first check passes; the card must also lack a token,
                    // and isChooseSave() must return false, since a null result does not block; it
                    // reports code 106.
                    SettingsManager.getInstance()
                    // A card that must be saved but was not chosen to be saved blocks the order.
                    if (SettingsManager.getBooleanValue("pipo_tts_intercept_create_order_verify_choose_save", true) &&
                        (result == null || selectPayment == null || selectPayment.token.isNullOrEmpty()) &&
                        AmountHelper.isCardPaymentMethod(result?.paymentMethod?.id) &&
                        (owner as MiniOspViewModel).billInfo?.paymentMethods?.forceSave == true &&
                        result?.paymentMethodInfo?.isChooseSave() == false
                    ) {
                        (owner as MiniOspViewModel).setState(
                            ActionCallback2(extra as Boolean?, cell as Int?, 106)
                        )
                        (owner as MiniOspViewModel).tracker.reportIntercept("ccdc_fake_bind_not_choose_save")
                    } else {
                        SettingsManager.getInstance()
                        val selectPay = result?.paymentMethod
                        val sstPm = (owner as MiniOspViewModel).billInfo?.paymentMethods
                        // Third check: it reads the selection and payment methods again and
                        // repeats the prepaid-on-SNS test, with code 108; when nothing matches,
                        // withState runs a caseId 5 listener with the same arguments.
                        if (SettingsManager.getBooleanValue("pipo_tts_intercept_prepaid_when_sns_order", true) &&
                            result != null && selectPay != null && selectPay.isPrepaidCard
                            && sstPm != null && sstPm.isSnsOrder()
                        ) {
                            (owner as MiniOspViewModel).setState(
                                ActionCallback2(extra as Boolean?, cell as Int?, 108)
                            )
                            (owner as MiniOspViewModel).tracker.reportIntercept("prepaid_card")
                        } else {
                            (owner as MiniOspViewModel).withState(
                                OrderBindListener(owner as MiniOspViewModel, payload as Context, label,
                                    extra as Boolean?, cell as Int?, 5)
                            )
                        }
                    }
                }
                Unit
            }
            5 -> {
                val state = t1 as OrderSubmitState
                // The price version check yields a success flag, an error code and version items,
                // which feed the bill summary used for tracking and the Google Pay amount.
                val result = state.paymentInfo
                val checkResult = PriceCheckHelper.getPriceVersionCheckResult(
                    result, true, (owner as MiniOspViewModel).billInfo?.paymentMethods, true
                )
                val isPriceCheckSuc = checkResult.first as Boolean
                val errCode = checkResult.second as String?
                val versionItems = checkResult.third as List<*>?
                val creatOrderSummary =
                    (owner as MiniOspViewModel).billInfo?.let {
                        BillSummaryBuilder.buildSummary(
                            it, errCode, isPriceCheckSuc, versionItems, null, null
                        )
                    }
                // Payment init is tracked only behind the experiment gate.
                if (ExperimentGate.isEnabled()) {
                    (owner as MiniOspViewModel).trackPayment(
                        "init", result, null, null, creatOrderSummary
                    )
                }
                // Taken once and passed to whichever route runs below.
                val startTime = System.currentTimeMillis()
                // Three routes: the installment method id goes to installment pay, Google Pay
                // without a payment token goes to GooglePayProcess.startPay, and everything else
                // goes straight to submitOrder.
                if (result?.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
                    ECPaymentHelper.startInstallmentPay(
                        payload as Context, result, (owner as MiniOspViewModel).paymentSession,
                        InstallmentPayCallback(
                            owner as MiniOspViewModel, payload as Context, label, extra as Boolean?,
                            cell as Int?, startTime
                        )
                    )
                } else if (GooglePaySwitch.isEnabled() && GooglePayProcess.isGooglePay(result?.paymentMethod)
                    && !GooglePayProcess.hasPaymentToken(result?.paymentMethodInfo)
                ) {
                    val tracker = (owner as MiniOspViewModel).tracker
                    // The event params copy the tracker's common params, add summary_info again as
                    // order_summary_info when present, and set page fields naming google_pay as
                    // entered from mini_order_submit.
                    val params = LinkedHashMap<String, Any?>()
                    params.putAll(tracker.commonParams)
                    val summaryInfo = tracker.commonParams["summary_info"]
                    if (summaryInfo != null) {
                        params["order_summary_info"] = summaryInfo
                    }
                    params["page_name"] = "google_pay"
                    params["previous_page"] = "mini_order_submit"
                    params["is_fullscreen"] = "0"
                    // After the enter event, the google_pay entry time is stored using
                    // elapsedRealtime, which does not jump with wall-clock changes.
                    OrderSubmitTracker.logEvent("tiktokec_enter_page", params)
                    (owner as MiniOspViewModel).tracker.pageEnterTimes["google_pay"] =
                        SystemClock.elapsedRealtime()
                    // The request carries Google Pay data derived from the selected payment and
                    // the summary's total price, plus the total's currency; either may be null
                    // when bill info or the summary is missing.
                    val googlePayData = GooglePayRequest().apply {
                        data = (owner as MiniOspViewModel).billInfo?.paymentMethods
                            ?.getGooglePayData(result, creatOrderSummary?.total?.priceVal)
                        currencyCode = creatOrderSummary?.total?.currency
                    }
                    // The callback is given the submit arguments, the result, the start time and
                    // the summary.
                    GooglePayProcess.startPay(
                        googlePayData, GooglePayCallback(
                            owner as MiniOspViewModel, result, startTime, creatOrderSummary,
                            payload as Context, label, extra as Boolean?, cell as Int?
                        )
                    )
                } else {
                    (owner as MiniOspViewModel).submitOrder(
                        payload as Context, label, extra as Boolean?, cell as Int?, startTime
                    )
                }
                Unit
            }
            else -> null
        }
    }
}
