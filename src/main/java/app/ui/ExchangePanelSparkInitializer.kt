/*
 * Fills a SparkContext's query for the first-recharge exchange panel and then attaches an
 * ExchangeCallback. Values are read from the RechargePanelInputParams held as callback, the
 * exchange params held as context, the exchange price string, the room session held as isWallet,
 * and global state from WalletRechargeUtils and TaskManager; missing strings become empty and
 * missing numbers 0. The Activity held as inputParams and the Function0 are not read here, only
 * passed to the callback set last.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.firstrecharge.RechargePanelExchangeParams
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.hybrid.spark.SparkContext

class ExchangePanelSparkInitializer(private val callback: RechargePanelInputParams, private val context: RechargePanelExchangeParams, private val exchangePrice: String, private val isWallet: RoomSessionInfo?, private val inputParams: Activity?, private val exchangeParams: Function0<Unit>) : Function1<SparkContext, Unit> {
    override fun invoke(context: SparkContext) {
        val profilePosition = callback.profilePosition
        context.addQueryParam("profile_position", if (profilePosition != null) profilePosition else "")
        val requestPage = callback.requestPage
        context.addQueryParam("request_page", if (requestPage != null) requestPage else "")
        // Inside invoke the name context means the SparkContext, so this.context is needed to
        // reach the exchange params.
        context.addQueryParam("exchange_type_for_first", this.context.exchangeTypeForFirst.toString())
        context.addQueryParam("exchange_price", exchangePrice)
        // The same price string is sent as both exchange_price and show_amount.
        context.addQueryParam("show_amount", exchangePrice)
        context.addQueryParam("base_package_id", this.context.basePackageId.toString())
        context.addQueryParam("is_first_recharge", WalletRechargeUtils.firstRechargeFlag())
        context.addQueryParam("way", this.context.way.toString())
        val basePackagePrice = this.context.basePackagePrice
        // local_amount is basePackagePrice cut to Int and multiplied by 1, or 0 when absent; a
        // price of 499 gives 499.
        context.addIntQueryParam(1 * (basePackagePrice?.toInt() ?: 0), "local_amount")
        val currencyCode = this.context.currencyCode
        context.addQueryParam("currency_code", if (currencyCode != null) currencyCode else "")
        val symbol = this.context.symbol
        context.addQueryParam("symbol", if (symbol != null) symbol else "")
        val realDot = this.context.realDot
        context.addIntQueryParam(realDot?.toInt() ?: 0, "real_dot")
        val enterFromMerge = callback.enterFromMerge
        context.addQueryParam("enter_from_merge", if (enterFromMerge != null) enterFromMerge else "")
        val enterMethod = callback.enterMethod
        context.addQueryParam(
            "enter_method", if (enterMethod != null) enterMethod else ""
        )
        // With no room session, or one without source detail, action_type is sent empty.
        val roomInfo = if (isWallet != null)
            isWallet.sourceDetail
        else
            null
        val actionType = roomInfo?.actionType
        context.addQueryParam("action_type", if (actionType != null) actionType else "")
        val recommendationPage = callback.recommendationPage
        // Only a recommendationPage of true sends 1; false and null both send 0.
        context.addIntQueryParam(
            if (recommendationPage == true)
                1
            else
                0,
            "recommendation_page"
        )
        val isPeriodicPayout = this.context.isPeriodicPayout
        context.addIntQueryParam(isPeriodicPayout ?: 0, "is_periodic_payout")
        val chargeReason2 = callback.chargeReason
        context.addQueryParam(
            "charge_reason",
            chargeReason2 ?: ChargeReasonUtils.defaultChargeReason()
        )
        // These two keys get fixed values regardless of any input.
        context.addQueryParam("discount_gift_price_hide", "0")
        context.addIntQueryParam(2, "first_recharge_backpack_gift_switch")
        val campaignType = TaskManager.INSTANCE.getNextTask()
        val taskInfo = campaignType?.data as TaskInfo?
        context.addQueryParam("campaign_type", taskInfo?.taskType.toString())
        // The callback is attached after every query value has been added.
        context.setCallback(
            ExchangeCallback(
                inputParams,
                exchangeParams
            )
        )
    }
}
