/*
 * Handles a click on a payment method item in the order summary and then logs a button-click
 * event. What happens depends on the method's unfold strategy and a settings flag. Separately
 * folded methods open the cashier directly, and methods folded below expand their sub payments in
 * place when the flag is on. Every other case builds an EnterParams bundle from the order view
 * model and shows a payment half-sheet fragment. The tracking step after these branches runs on
 * every path and uses the clicked method, not any matched sub method.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.payment.MiniOspPaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UnfoldStrategy
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RetentionDialogInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PaymentMethodClickAction(
    @JvmField val method: PaymentMethod,
    @JvmField val group: PaymentMethodGroup,
    @JvmField val view: PaymentMethodItemView,
    @JvmField val cell: MiniOspPaymentInfoCell2,
) : ArityLambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        val clickedMethod: PaymentMethod = method
        // Separately folded methods go straight to the cashier, preferring the group's sub method
        // that matches the clicked one.
        if (clickedMethod.unfoldStrategy === UnfoldStrategy.SUB_PAYMENT_FOLD_SEPARATE) {
            // Look for the matching entry among the group's sub payment methods
            var matchedMethod: PaymentMethod? = null
            // The first match wins; an empty list or no match leaves matchedMethod null, and the
            // clicked method is used instead.
            for (candidate in group.subPaymentMethods) {
                if (PaymentMethodMatcher.matches(candidate, clickedMethod)) {
                    matchedMethod = candidate
                    break
                }
            }
            if (matchedMethod != null) {
                val model: MiniOspPaymentInfoViewModel = cell.getPaymentInfoViewModel()
                val context: Context = view.context
                // When no activity is found from the view's context, a null fragment manager is
                // passed to the cashier call.
                val activity: HostActivity? = TuxDialogHelper.findActivity(view.context)
                PaymentInfoViewModel.openCashierWithParams(
                    model,
                    context,
                    matchedMethod,
                    activity?.supportFragmentManager,
                    null,
                    null,
                    null,
                    cell.getMiniOspViewModel(),
                    96,
                )
            } else {
                val model: MiniOspPaymentInfoViewModel = cell.getPaymentInfoViewModel()
                val context: Context = view.context
                val activity: HostActivity? = TuxDialogHelper.findActivity(view.context)
                PaymentInfoViewModel.openCashierWithParams(
                    model,
                    context,
                    method,
                    activity?.supportFragmentManager,
                    null,
                    null,
                    null,
                    cell.getMiniOspViewModel(),
                    96,
                )
            }
        } else {
            // Expansion in place needs both the setting, which defaults to false, and the
            // fold-below strategy; otherwise the full cashier sheet path runs.
            if (SettingsManager.LIZ("ec_sub_payment_select_optimize", false) &&
                method.unfoldStrategy === UnfoldStrategy.SUB_PAYMENT_FOLD_BELOW
            ) {
                val itemView: PaymentMethodItemView = view
                // Only the item view's own bound method is flagged, and only when it is set; the
                // view is then refreshed for sub payments and service fee, and no cashier opens.
                val paymentMethod: PaymentMethod? = itemView.paymentMethod
                if (paymentMethod != null) {
                    paymentMethod.showSubPayments = true
                }
                itemView.updateSubPayments(true)
                itemView.updateServiceFeeInfo()
            } else {
                val model: MiniOspViewModel = cell.getMiniOspViewModel()
                val context: Context = view.context
                val pageId: String? = ViewIdResolver.resolvePageId(cell.itemView)
                // The monitor service may be absent, in which case no node is recorded.
                val service: IPageNodeMonitorService? = pluggableSpi(IPageNodeMonitorService::class.java)
                service?.recordNode("payment_method")
                val billInfo: BillInfoData? = model.billInfoData
                val paymentMethods: PaymentMethodsData? = billInfo?.paymentMethods
                // The message is built with StringBuilder appends, so a missing id prints as null,
                // e.g. a method id of 12 with no info id logs "EnterParams, paymentInfo: 12,
                // null".
                val builder: StringBuilder = StringBuilderPool.obtain().append("EnterParams, paymentInfo: ")
                val methodId: String? = model.paymentInfo?.paymentMethod?.id
                val builder1: StringBuilder = builder.append(methodId).append(", ")
                val methodInfoId: String? = model.paymentInfo?.paymentMethodInfo?.id
                val message: String = StringBuilderPool.release(builder1.append(methodInfoId))
                PaymentLogger.log(message)
                val sceneType: Int = EnterSceneResolver().resolve()
                val paymentInfo: PaymentInfo? = model.paymentInfo
                // Later puts overwrite equal keys, so entries from buildTrackParams win over
                // previous_page and the enter extra params, and previous_page wins over an extra
                // param of the same name.
                val trackParams: HashMap<String, Any?> = HashMap()
                val extraParams: HashMap<String, Any>? = model.enterExtraParams
                if (extraParams != null) {
                    trackParams.putAll(extraParams)
                }
                trackParams.put("previous_page", "mini_order_submit")
                trackParams.putAll(model.buildTrackParams(false))
                val priceVal: String? = model.billInfoData?.summary?.total?.priceVal
                val currency: String? = model.billInfoData?.summary?.total?.currency
                val billInfo4: BillInfoData? = model.billInfoData
                // Summary, pre-risk parameter and retention dialog info are read together, and all
                // stay null without bill info.
                val summary: Summary?
                val preRiskParam: n?
                val retentionDialogInfo: RetentionDialogInfo?
                if (billInfo4 != null) {
                    summary = billInfo4.summary
                    preRiskParam = billInfo4.preRiskParam
                    retentionDialogInfo = billInfo4.retentionDialogInfo
                } else {
                    summary = null
                    preRiskParam = null
                    retentionDialogInfo = null
                }
                val enterFrom: String? = model.enterFrom
                val buttonText: String = context.resources.getString(com.ss.android.ugc.tiktok.lite.R.string.hvq)
                val billInfo5: BillInfoData? = model.billInfoData
                val buttonInfo: ButtonInfo? = billInfo5?.ospButtonInfo
                // The bundle is positional; besides the values read above it passes the literal
                // ordersubmit, the button text and the bill info itself.
                val params = EnterParams(
                    null, null, sceneType, paymentMethods, null, true, paymentInfo, trackParams, null, summary,
                    null, priceVal, currency, "ordersubmit", null, null, retentionDialogInfo, null, null, null,
                    false, preRiskParam, null, false, enterFrom, false, buttonText, buttonInfo, null, null,
                    billInfo5, null, null, null, null, null, null, null, null, false, null, null, false, false,
                    null, false, false, false,
                )
                params.spm = model.spmBuilder.build("c5101.d2194", null)
                // clickAction, onEnterCashier and the state update with the new params all run
                // even when no activity is found below and no sheet is shown.
                model.clickAction = "next"
                model.onEnterCashier()
                model.withState(EnterParamsStateUpdate(params, 271))
                val activity: HostActivity? = TuxDialogHelper.findActivity(context)
                if (activity != null) {
                    val fragment = PaymentHalfFragment()
                    // Guarantee text and payment extra are attached only on this path, just before
                    // the fragment gets the params, its bill query, selection callback and page
                    // id.
                    params.guaranteeInfo = model.billInfoData?.starlingTexts?.guaranteeInfo?.text
                    params.paymentExtra = model.buildPaymentExtra()
                    fragment.enterParams = params
                    fragment.billInfoQuery = MiniOspBillInfoQuery(model)
                    fragment.selectedCallback = PaymentSelectedCallback(fragment, model, false)
                    fragment.pageId = pageId
                    fragment.show(activity.supportFragmentManager, "payment_fragment")
                }
            }
        }
        // Tracking runs after every branch and always describes the clicked method, with
        // button_name fixed to view_more.
        val eventTracker: EcEventTracker = cell.getMiniOspViewModel().eventTracker
        val trackedMethod: PaymentMethod = method
        val eventParams: MutableMap<String, Any?> = LinkedHashMap()
        eventParams.putAll(eventTracker.baseParams)
        val bindInfo: BindInfo? = trackedMethod.bindInfo
        if (bindInfo != null) {
            val bindStatus: String? = bindInfo.bindStatus
            // Bind status is added only when present and non-empty, so the key is absent
            // otherwise.
            if (bindStatus != null && bindStatus.length != 0) {
                eventParams.put("pay_bind_status", bindStatus)
            }
        }
        // Discount and promotion are reported as 1 or 0, and a missing promotion text or batch id
        // becomes an empty string rather than null.
        eventParams.put("is_option_discounted", if (ValueChecks.isNotEmpty(trackedMethod.extraInfo)) 1 else 0)
        val promotionDesc: String? = trackedMethod.getPromotionDesc(false)
        eventParams.put("is_payment_promoted", if (ValueChecks.isNotEmpty(promotionDesc)) 1 else 0)
        eventParams.put("promotion_info", promotionDesc ?: "")
        val batchId: String? = trackedMethod.getFirstPromotionBatchId()
        eventParams.put("marketing_batch_id", batchId ?: "")
        eventParams.put("payment_option", trackedMethod.getTypeName())
        eventParams.put("button_name", "view_more")
        EventLogger.logEvent("tiktokec_button_click", eventParams)
        return Unit
    }
}
