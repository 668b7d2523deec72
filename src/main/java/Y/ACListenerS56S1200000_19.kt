/*
 * Handles a click in one of three ways, chosen by `$r8$id`. The three `Any?`/`String?` fields are
 * cast to a different type in each branch, so a listener built with values that don't match its id
 * fails with a ClassCastException on click. Branch 0 opens a route from a series list screen,
 * updates a per-user timestamp in Keva and logs a portal click. Branch 1 finds an activity, starts
 * a Shopify checkout for the AI agent and always logs an ad chat agent event. Branch 2 flags a PDP
 * fragment as auto-launched, starts checkout and reports a button click.
 */
package Y

import X.AccountUserServiceImpl
import X.ActivityStack2
import X.AdClickReporter
import X.ContextUtil
import X.CurrentAwemeHolder3
import X.EventParamHelper
import X.MiniDramaServiceLocator2
import X.ParamsBuilder
import X.SceneryPresetHolder
import X.ServiceLocator31
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text.CommerceAgentAnswerTextAssem
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpEnterParams
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.IShopifySkuCheckoutService
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterQuickActionModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService
import com.ss.android.ugc.aweme.model.PaidCollectionListResponse
import com.ss.android.ugc.aweme.series.serieslist.assem.SeriesListAssem

/**
 * `$birthdayFlag` is the route string in branch 0 and is passed to startCheckout as its third
 * argument in branches 1 and 2.
 */
class ACListenerS56S1200000_19(
    var `$handler`: Any?,
    var `$actionParams`: Any?,
    var `$birthdayFlag`: String?,
    val `$r8$id`: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any id other than 0, 1 or 2 makes the click do nothing.
        when (this.`$r8$id`) {
            0 -> {
                val seriesListAssem = this.`$handler` as SeriesListAssem
                SmartRouter.buildRoute(seriesListAssem.getContext_2(), this.`$birthdayFlag`).open()
                // Remember the first entry time unless it was pinned to Long.MAX_VALUE
                if (SceneryPresetHolder.kevaLazy.value.getString(
                        (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId(),
                        System.currentTimeMillis().toString(),
                    ) != java.lang.Long.MAX_VALUE.toString()
                ) {
                    // With no stored value the default is the current time, which is never
                    // MAX_VALUE, so the current time is stored. A stored value other than
                    // MAX_VALUE is also replaced by the current time.
                    SceneryPresetHolder.kevaLazy.value.storeString(
                        (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId(),
                        System.currentTimeMillis().toString(),
                    )
                }
                // If the response is null, no event is sent, but the route has already been opened
                // and the timestamp saved.
                val paidCollectionListResponse2 = this.`$actionParams` as PaidCollectionListResponse?
                if (paidCollectionListResponse2 != null) {
                    val paramsBuilder = ParamsBuilder()
                    paramsBuilder.appendParam("enter_from", "personal_homepage")
                    val list = paidCollectionListResponse2.collectionList
                    // When collectionList is null, null is passed as the count instead of 0.
                    paramsBuilder.appendNumberParam(list?.size, "collection_cnt")
                    EventParamHelper.appendCollectionParams(paramsBuilder, paidCollectionListResponse2)
                    // The event is built even if no inject service exists, but it is sent only
                    // when one does.
                    val miniDramaETInjectService = MiniDramaServiceLocator2.getInjectService()
                    if (miniDramaETInjectService != null) {
                        miniDramaETInjectService.onEventV3("click_go_to_series_portal", paramsBuilder.params)
                    }
                }
            }
            1 -> {
                val commerceAgentAnswerTextAssem = this.`$handler` as CommerceAgentAnswerTextAssem
                val contextWrapper = commerceAgentAnswerTextAssem.getContext_2()
                // The elvis operator falls back to the top activity both when the context is null
                // and when findActivity returns null.
                val findActivity = contextWrapper?.let { ContextUtil.findActivity(contextWrapper) }
                    ?: ActivityStack2.getTopActivityMonitor()?.getTopActivity()
                // With no activity, checkout is skipped, but the logging below still runs.
                if (findActivity != null) {
                    val cRouterQuickActionModel = this.`$actionParams` as CRouterQuickActionModel
                    val str = this.`$birthdayFlag`
                    // Any exception thrown while starting checkout is caught, so the ad chat agent
                    // log call still runs.
                    try {
                        var str2 = cRouterQuickActionModel.shopifyPid
                        if (str2 == null) {
                            // A missing pid is sent as an empty string, so startCheckout always
                            // gets a non-null pid.
                            str2 = ""
                        }
                        val shopifyPid = str2
                        pluggableSpi(IShopifySkuCheckoutService::class.java)
                            ?.startCheckout(findActivity, CurrentAwemeHolder3.currentAweme, str, shopifyPid, "iab_ai_agent")
                    } catch (e: Exception) {
                    }
                }
                // The current aweme is read twice. Any null along the chain gives a null creative
                // id or log extra, and logAdChatAgent is still called.
                val currentAweme = CurrentAwemeHolder3.currentAweme
                val creativeIdStr = currentAweme?.awemeRawAd?.creativeIdStr
                val currentAweme2 = CurrentAwemeHolder3.currentAweme
                val logExtra = currentAweme2?.awemeRawAd?.logExtra
                val currentFromPage = CurrentAwemeHolder3.currentFromPage
                val currentRequestId = CurrentAwemeHolder3.currentRequestId
                pluggableSpi(IAdChatAgentLogService::class.java)?.logAdChatAgent(creativeIdStr, logExtra, currentFromPage, currentRequestId)
            }
            2 -> {
                val commerceAiPdpFragment = this.`$handler` as CommerceAiPdpFragment
                // These two flags are set before checkout is attempted, even when no checkout
                // service is available.
                commerceAiPdpFragment.autoStart = true
                commerceAiPdpFragment.launchSource = "auto"
                val aiPdpEnterParams = this.`$actionParams` as AiPdpEnterParams
                val shopifyInfo = aiPdpEnterParams.nativeData?.pdpShopifyInfo
                // A missing nativeData, pdpShopifyInfo or shopifyId all become an empty string.
                var str4 = shopifyInfo?.shopifyId
                if (str4 == null) {
                    str4 = ""
                }
                val checkoutService = pluggableSpi(IShopifySkuCheckoutService::class.java)
                if (checkoutService != null) {
                    val str3 = this.`$birthdayFlag`
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    checkoutService.startCheckout(commerceAiPdpFragment.requireContext(), aiPdpEnterParams.aweme, str3, str4, "feed_sku_checkout")
                }
                // The click is reported whether or not checkout started.
                AdClickReporter.reportButtonClick("button", commerceAiPdpFragment.enterFrom, aiPdpEnterParams.refer, aiPdpEnterParams.aweme)
            }
        }
    }
}
