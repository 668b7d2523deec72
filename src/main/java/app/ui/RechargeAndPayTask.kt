/*
 * Runs a recharge-and-pay flow. An order is created first, then the recommended bean tier for that
 * order and targetConsumeAmount is fetched, and a MODE_RECHARGE_AND_PAY sheet is shown from the
 * tier's nearestPrice. startRechargeAndPayFlow passes control to createOrder, and that callback's
 * order id leads into rechargeAndPayFlow. The tier response sets pendingOrderId, the sku and the
 * shared tracker fields before the sheet opens. Confirm goes to startPayWithRechargeAndPay and
 * cancel to emitCancelled. Sheet failures, a missing FragmentActivity and tier request errors are
 * each reported once through listener.onFlowResult.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.minis.payment.data.MinisRechargeSheetParams
import com.ss.android.ugc.tiktok.lite.R

/**
 * 充值并支付任务流。
 */
internal class MinisRechargeAndPayTask(
    override val scene: String,
    private val context: Context,
    listener: IMinisPaymentListener,
    tracker: PaymentFlowTracker,
    env: String,
    private val targetConsumeAmount: Long,
) : MinisPayFlowTask(scene, listener, tracker, env) {

    override fun startRechargeAndPayFlow() {
        // Passes the start and success timeline types to createOrder. The order id handed to the
        // lambda keys the tier lookup below.
        createOrder(DouPlusTimelineType.PAY_QUERY_ORDER_START, DouPlusTimelineType.PAY_CREATE_ORDER_SUCCESS) { orderId ->
            rechargeAndPayFlow(orderId)
        }
    }

    /**
     * Fetches the recommended tier for this order and target amount, then builds and shows the
     * sheet or reports a failure.
     */
    private fun rechargeAndPayFlow(orderId: String) {
        MinisDouSdkServiceProvider.getPurchaseService().getRecommendTierInfo(orderId, targetConsumeAmount)
            .doOnSubscribe {
                // Runs when the subscription starts, so the tier-info start marker is recorded
                // before the request is made.
                tracker.getTracker(DouPlusTrackerConstant.PAY_TIER_INFO_START)
            }
            .subscribe({
                // The loading dialog closes as soon as a tier response arrives, before the sheet
                // or an error is shown.
                ViewUtils5.dismissSafely(this.loadingDialog)

                val tierPriceInfo = it.recommendedTier.nearestPrice
                // The order id and sku are stored on the task before the sheet opens, because the
                // confirm callback receives only the sheet result and the tier, not the order id.
                pendingOrderId = orderId
                this.updateSkuId(tierPriceInfo.sku_id)

                // The duration is measured from the get_recommend_tier_start mark.
                tracker.trackEvent(
                    "get_recommend_tier_success",
                    duration = tracker.elapsedSince("get_recommend_tier_start"),
                )
                tracker.apply {
                    this.beansAmount = tierPriceInfo.tokenAmount
                    // A price string that does not parse falls back to -1.0. For example, "4.99"
                    // gives 4.99, while "abc" gives -1.0.
                    this.price = (try { tierPriceInfo.price.toDoubleOrNull() ?: -1.0 } catch (e: Exception) { -1.0 })
                    this.currencyType = tierPriceInfo.currency ?: ""
                    this.targetConsumeAmount = this@MinisRechargeAndPayTask.targetConsumeAmount
                    // "both" marks the combined sheet; the recharge-only flow sets "recharge".
                    this.buttonMode = "both"
                }
                // This event follows the field assignments, so that with includeSheetInfo set the
                // tier values are already on the tracker. The duration counts from
                // pay_query_order_start, the marker given to createOrder.
                tracker.trackEvent(
                    "show_recharge_and_pay_sheet",
                    duration = tracker.elapsedSince("pay_query_order_start"),
                    includeSheetInfo = true,
                )
                tracker.reportTimeline(-1, "tm_recharge_and_unlock_panel_show", -1L, "")

                // The header starts from the default string and is replaced for game minis, then
                // replaced again when QcpxSwitch is on. The last assignment wins.
                var headerText = context.getString(R.string.aet)
                val currentMeta = MinisRecentInstances.currentMinisMeta
                // A game is detected by comparing minisType with the enum ordinal. A null
                // currentMinisMeta counts as not a game.
                val isGameMini = if (currentMeta != null && currentMeta.minisType == MinisType.MINIS_TYPE_GAME.ordinal) true else false
                if (isGameMini) {
                    headerText = context.getString(R.string.ahx)
                }

                val priceDisplay: String
                // With the switch on, the display uses the currency symbol, for example "$" and
                // "4.99" give "$4.99". With it off, the currency field is prefixed instead, for
                // example "USD4.99".
                if (QcpxSwitch.isQcpxEnabled()) {
                    // U+202A (left-to-right embedding) and U+202C (pop directional formatting)
                    // keep the symbol and amount in left-to-right order inside right-to-left
                    // header text.
                    headerText = String.format(
                        context.getString(R.string.y36),
                        "\u202a${tierPriceInfo.symbol}${tierPriceInfo.price}\u202c"
                    )
                    priceDisplay = "${tierPriceInfo.symbol}${tierPriceInfo.price}"
                } else {
                    priceDisplay = "${tierPriceInfo.currency}${tierPriceInfo.price}"
                }

                val pageName = MinisRechargeFragment._pnsPageId

                // Unlike the recharge-only sheet, this one passes targetConsumeAmount. The
                // referrer is taken from isReporting.
                val sheetParams = MinisRechargeSheetParams(
                    tierId = tierPriceInfo.tierId,
                    skuId = tierPriceInfo.sku_id,
                    beansAmount = tierPriceInfo.tokenAmount,
                    priceDisplay = priceDisplay,
                    headerText = headerText,
                    mode = "MODE_RECHARGE_AND_PAY",
                    targetConsumeAmount = this.targetConsumeAmount,
                    referrer = this.isReporting,
                    webPrice = tierPriceInfo.webPrice,
                    webPriceDiscountAmount = tierPriceInfo.webPriceDiscountAmount,
                    webPriceDiscountRate = tierPriceInfo.webPriceDiscountRate,
                    currencySymbol = tierPriceInfo.symbol,
                )

                // The sheet needs a FragmentActivity's support fragment manager. If any link in
                // this nullable chain is missing, the else branch reports a show failure.
                val activity = ContextActivityResolver.getActivity(context)
                val activity2 = activity?.let { TuxDialogHelper.asFragmentActivity(it) }
                val fragmentManager = activity2?.getSupportFragmentManager()

                if (activity != null && activity2 != null && fragmentManager != null) {
                    // The three callbacks handle confirm, cancel and failure to show, in that
                    // order.
                    this.showRechargeSheet(
                        fragmentManager,
                        sheetParams,
                        { result ->
                            startPayWithRechargeAndPay(result = result, tierInfo = tierPriceInfo)
                        },
                        {
                            // The cancel is tracked before emitCancelled hands the outcome on.
                            tracker.getTracker("user_cancel_recharge_and_pay_sheet")
                            emitCancelled()
                        },
                        {
                            // A failure inside the sheet is reported with source CLIENT. The
                            // missing-activity branch below uses EXCEPTION.
                            tracker.getTracker("show_recharge_and_pay_sheet_fail")
                            val err = PaymentErrorCodes.SHOW_RECHARGE_SHEET_FAIL
                            listener.onFlowResult(
                                MinisPaymentFlowResult(
                                    type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                                    errorInfo = MinisPaymentErrorInfo(
                                        errorCode = err.code,
                                        logId = null,
                                        message = err.message ?: this@MinisRechargeAndPayTask.defaultErrorMessage(),
                                        source = FailureSource.CLIENT,
                                    )
                                )
                            )
                        }
                    )
                } else {
                    // The dismissal repeats the earlier one; dismissSafely is called on the same
                    // dialog.
                    ViewUtils5.dismissSafely(this.loadingDialog)
                    val err = PaymentErrorCodes.SHOW_RECHARGE_SHEET_FAIL
                    listener.onFlowResult(
                        MinisPaymentFlowResult(
                            type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                            errorInfo = MinisPaymentErrorInfo(
                                errorCode = err.code,
                                message = err.message ?: this@MinisRechargeAndPayTask.defaultErrorMessage(),
                                source = FailureSource.EXCEPTION,
                            )
                        )
                    )
                }
            }, {
                // The request error sets errorCode -1, the SERVER domain and the tier failure
                // message on the tracker before the result is sent.
                tracker.getTracker(DouPlusTrackerConstant.PAY_TIER_INFO_FAIL)
                tracker.apply {
                    this.errorCode = -1
                }
                tracker.apply {
                    this.errorDomain = "SERVER"
                }
                tracker.apply {
                    this.failMsg = PaymentErrorCodes.SERVER_LOADING_TIER_FAIL.failMessage
                }
                ViewUtils5.dismissSafely(this.loadingDialog)
                // The message falls back to defaultErrorMessage when the error code carries none.
                listener.onFlowResult(
                    MinisPaymentFlowResult(
                        type = PaymentEventType.SERVER_LOADING_TIER_FAIL,
                        errorInfo = MinisPaymentErrorInfo(
                            errorCode = PaymentErrorCodes.SERVER_LOADING_TIER_FAIL.code,
                            logId = null,
                            message = PaymentErrorCodes.SERVER_LOADING_TIER_FAIL.message ?: this.defaultErrorMessage(),
                            source = FailureSource.SERVER,
                        )
                    )
                )
            })
    }

}
