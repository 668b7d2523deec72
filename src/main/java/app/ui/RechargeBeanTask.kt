/*
 * Runs a recharge-only flow. The tier list is fetched, the entry under defaultTierId is picked,
 * and a MODE_RECHARGE sheet is shown; the order step is entered only from the confirm callback,
 * through handleOrderCreation with the sheet result and tier. startRechargeFlow goes straight to
 * rechargeFlow, which records its start markers before subscribing. Tracker fields are set before
 * the show event so that event carries tier data, with targetConsumeAmount fixed at -1 and
 * buttonMode "recharge". A missing tier, a missing FragmentActivity, a failed sheet and a failed
 * request each end in listener.onFlowResult, while cancel goes to emitCancelled.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.minis.payment.data.MinisRechargeSheetParams
import com.ss.android.ugc.tiktok.lite.R

/**
 * 纯充值任务流。
 */
internal class MinisRechargeBeanTask(
    override val scene: String,
    private val context: Context,
    listener: IMinisPaymentListener,
    tracker: PaymentFlowTracker,
    env: String,
    private val targetConsumeAmount: Long,
) : MinisRechargeController(scene, listener, tracker, env) {

    override fun startRechargeFlow() {
        rechargeFlow()
    }

    private fun rechargeFlow() {
        // Both start markers are recorded before the request, since this flow has no order step
        // and no doOnSubscribe hook.
        tracker.getTracker(DouPlusTrackerConstant.PAY_TIER_INFO_START)
        tracker.getTracker(DouPlusTrackerConstant.PAY_QUERY_ORDER_START)

        // The first lambda handles the tier response and the second handles a request error.
        MinisDouSdkServiceProvider.getPurchaseService().getTierInfo().subscribe({
            ViewUtils5.dismissSafely(this.loadingDialog)

            // Looks up the default tier by key, which gives null when defaultTierId is absent from
            // the map.
            val tierInfo = it.tierInfos[defaultTierId]
            val isTierInfosEmpty = it.tierInfos.isNullOrEmpty()

            // Either condition fails the flow with SERVER_LOADING_TIER_FAIL. For example, a
            // response that has tiers but none under defaultTierId still fails.
            if (isTierInfosEmpty || tierInfo == null) {
                val err = PaymentErrorCodes.SERVER_LOADING_TIER_FAIL
                // The arguments are passed by position: code, the track message or an empty
                // string, and the time since get_tier_info_start. The sub code and message follow
                // by name.
                tracker.trackEvent(
                    "get_tier_info_fail",
                    err.code,
                    err.trackMessage ?: "",
                    tracker.elapsedSince("get_tier_info_start"),
                    errorDomain = "SERVER",
                    subErrorCode = err.subCode,
                    subErrorMsg = err.subMessage,
                    errorCodeInfo = err,
                )
                // Only this failure result carries errorCodeInfo; the other results in both flows
                // leave it out.
                listener.onFlowResult(
                    MinisPaymentFlowResult(
                        type = PaymentEventType.SERVER_LOADING_TIER_FAIL,
                        errorInfo = MinisPaymentErrorInfo(
                            errorCode = err.code,
                            message = err.message ?: this@MinisRechargeBeanTask.defaultErrorMessage(),
                            source = FailureSource.SERVER,
                        ),
                        errorCodeInfo = err,
                    )
                )
            } else {
                tracker.trackEvent(
                    "get_tier_info_success",
                    duration = tracker.elapsedSince("get_tier_info_start"),
                )

                // The sku is stored before the activity check, so it is set even when the sheet
                // cannot be shown.
                this.updateSkuId(tierInfo.sku_id)

                val context2 = context
                val activity = ContextActivityResolver.getActivity(context2)
                val activity2 = activity?.let { TuxDialogHelper.asFragmentActivity(it) }
                val fragmentManager = activity2?.getSupportFragmentManager()

                if (activity != null && activity2 != null && fragmentManager != null) {
                    System.currentTimeMillis()
                    tracker.apply {
                        this.beansAmount = tierInfo.tokenAmount
                    }
                    tracker.apply {
                        // A price string that does not parse is recorded as -1.0. For example,
                        // "2.50" gives 2.5, while "abc" gives -1.0.
                        val price = (try { tierInfo.price.toDoubleOrNull() ?: -1.0 } catch (e: Exception) { -1.0 })
                        this.price = price
                    }
                    tracker.apply {
                        this.currencyType = tierInfo.currency ?: ""
                    }
                    tracker.apply {
                        // This flow records -1 here, while the combined flow records its real
                        // target amount.
                        this.targetConsumeAmount = -1L
                    }
                    tracker.apply {
                        this.buttonMode = "recharge"
                    }
                    // The duration counts from check_env_start, not from a tier marker.
                    tracker.trackEvent(
                        "show_recharge_sheet",
                        duration = tracker.elapsedSince("check_env_start"),
                        includeSheetInfo = true,
                    )
                    tracker.reportTimeline(-1, "tm_recharge_panel_show", -1L, "")

                    // The header starts from a different default string than the combined flow.
                    // The same game and QcpxSwitch overrides follow, and the last assignment wins.
                    var headerText = context.getString(R.string.aeu)
                    val currentMeta = MinisRecentInstances.currentMinisMeta
                    val isGameMini = if (currentMeta != null && currentMeta.minisType == MinisType.MINIS_TYPE_GAME.ordinal) true else false
                    if (isGameMini) {
                        headerText = context.getString(R.string.ahx)
                    }

                    val priceDisplay: String
                    // With the switch on, the price wrapped in U+202A and U+202C keeps "symbol +
                    // price" left-to-right inside the formatted header. Otherwise the currency
                    // field prefixes the displayed price.
                    if (QcpxSwitch.isQcpxEnabled()) {
                        headerText = String.format(
                            context.getString(R.string.y36),
                            "\u202a${tierInfo.symbol}${tierInfo.price}\u202c"
                        )
                        priceDisplay = "${tierInfo.symbol}${tierInfo.price}"
                    } else {
                        priceDisplay = "${tierInfo.currency}${tierInfo.price}"
                    }

                    // A null tierId or sku_id becomes an empty string before it reaches the sheet
                    // parameters.
                    val tierId = tierInfo.tierId ?: ""
                    val skuId = tierInfo.sku_id ?: ""
                    val beansAmount = tierInfo.tokenAmount
                    val pageName = MinisRechargeFragment._pnsPageId
                    val webPrice = tierInfo.webPrice
                    val webPriceDiscountAmount = tierInfo.webPriceDiscountAmount
                    val webPriceDiscountRate = tierInfo.webPriceDiscountRate
                    val referrer = this.isReporting
                    val symbol = tierInfo.symbol

                    // MODE_RECHARGE selects the recharge-only sheet. No targetConsumeAmount
                    // argument is passed here.
                    val sheetParams = MinisRechargeSheetParams(
                        tierId = tierId,
                        skuId = skuId,
                        beansAmount = beansAmount,
                        priceDisplay = priceDisplay,
                        headerText = headerText,
                        mode = "MODE_RECHARGE",
                        referrer = referrer,
                        webPrice = webPrice,
                        webPriceDiscountAmount = webPriceDiscountAmount,
                        webPriceDiscountRate = webPriceDiscountRate,
                        currencySymbol = symbol,
                    )

                    // The callbacks handle confirm, cancel and failure to show. Confirm passes the
                    // sheet result and this tier to handleOrderCreation.
                    this.showRechargeSheet(
                        fragmentManager,
                        sheetParams,
                        { result ->
                            handleOrderCreation(result = result, tierInfo = tierInfo)
                        },
                        {
                            // The cancel is tracked before emitCancelled hands the outcome on.
                            tracker.getTracker("user_cancel_recharge_sheet")
                            emitCancelled()
                        },
                        {
                            // A failure inside the sheet is reported with source CLIENT, while the
                            // missing-activity branch uses EXCEPTION.
                            tracker.getTracker("show_recharge_sheet_fail")
                            val err = PaymentErrorCodes.SHOW_RECHARGE_SHEET_FAIL
                            listener.onFlowResult(
                                MinisPaymentFlowResult(
                                    type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                                    errorInfo = MinisPaymentErrorInfo(
                                        errorCode = err.code,
                                        logId = null,
                                        message = err.message ?: this@MinisRechargeBeanTask.defaultErrorMessage(),
                                        source = FailureSource.CLIENT,
                                    )
                                )
                            )
                        }
                    )
                } else {
                    // There is no dismissal here, because the loading dialog was already dismissed
                    // at the start of the success handler.
                    val err = PaymentErrorCodes.SHOW_RECHARGE_SHEET_FAIL
                    listener.onFlowResult(
                        MinisPaymentFlowResult(
                            type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                            errorInfo = MinisPaymentErrorInfo(
                                errorCode = err.code,
                                message = err.message ?: this@MinisRechargeBeanTask.defaultErrorMessage(),
                                source = FailureSource.EXCEPTION,
                            )
                        )
                    )
                }
            }
        }, {
            // The request error sets errorCode -1, the SERVER domain and the tier failure message
            // on the tracker before the dialog closes and the result is sent.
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

            val err = PaymentErrorCodes.SERVER_LOADING_TIER_FAIL
            // The message falls back to defaultErrorMessage when SERVER_LOADING_TIER_FAIL carries
            // none.
            listener.onFlowResult(
                MinisPaymentFlowResult(
                    type = PaymentEventType.SERVER_LOADING_TIER_FAIL,
                    errorInfo = MinisPaymentErrorInfo(
                        errorCode = err.code,
                        logId = null,
                        message = err.message ?: this.defaultErrorMessage(),
                        source = FailureSource.SERVER,
                    )
                )
            )
        })
    }

}
