/*
 * Handles clicks for two screens, and the branch value picks which one. On a payment fragment it
 * runs the pay-button flow. On a mall shop-cart assem it either records a tab click or builds a
 * tagged cart URL and opens it. The untyped target, url, params and callback fields are cast for
 * each branch, so every instance must be built with values that match its branch. The cart path
 * adds routing and BTM parameters, reports click params through the callback, and then opens the
 * cart either at once or after login.
 */
package app.ecommerce.clicks

import android.view.View

import androidx.fragment.app.Fragment

import app.ui.ActivityResolver
import app.ui.AppContextHolder
import app.ui.AssemFragmentUtils
import app.ui.BadgeTabType
import app.ui.BaseClickListener
import app.ui.BtmAreaCode
import app.ui.BtmBizType
import app.ui.BtmComponentCode
import app.ui.BtmEntity
import app.ui.BtmErrorCode
import app.ui.BtmPageType
import app.ui.BtmTokenRequest
import app.ui.CartEntryType
import app.ui.CartTooltipCode
import app.ui.DataSource
import app.ui.ErrorReporter
import app.ui.HybridFlowOptConfig
import app.ui.LoginRequest
import app.ui.LoginRequestBuilder
import app.ui.MallEventTracker
import app.ui.MallLoginCallback
import app.ui.MallLoginConfig
import app.ui.MallSessionState
import app.ui.MapConverter
import app.ui.MapDefaults
import app.ui.MarketingShippingConfigExtra
import app.ui.NoWhenBranchException
import app.ui.ResultCompat
import app.ui.ResultFailure
import app.ui.StringBuilderUtils
import app.ui.TabBadgeShower
import app.ui.TooltipManager
import app.ui.TooltipTabType

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallShopCartAssem
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.AwS48S0010000_3
import kotlin.jvm.internal.AwS54S1300000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS75S1300000_18

/**
 * Branch 0 expects a PaymentFragment target with MarketingShippingConfigExtra-or-null params and
 * callback. Branch 1 expects a MixMallShopCartAssem target, a mutable map as params, and a
 * two-argument function or null as callback.
 */
class ShopCartClickListener(
    var target: Any?,
    var url: String?,
    var params: Any?,
    var callback: Any?,
    val branch: Int
) : BaseClickListener(700L) {

    override fun onThrottledClick(view: View?) {
        // Any branch other than 0 or 1 falls back to the base listener's handling.
        when (branch) {
            0 -> handlePaymentClick(view)
            1 -> handleShopCartClick(view)
            else -> super.onThrottledClick(view)
        }
    }

    private fun handlePaymentClick(view: View?) {
        // A null view makes the payment click do nothing.
        if (view != null) {
            // When the disabled pay button still accepts clicks and the hybrid-flow option is on,
            // only this state callback runs and onPayButtonClicked is skipped.
            if ((target as PaymentFragment).getPayButtonState().getSupportClickWhenDisable() && HybridFlowOptConfig.isHybridFlowOptEnabled()) {
                val viewModel = target as PaymentFragment
                viewModel.withState(viewModel.getPaymentViewModel(), AwS580S0100000_18(viewModel, 139))
                return
            }
            (target as PaymentFragment).onPayButtonClicked()
            val viewModel2 = (target as PaymentFragment)
            // The casts here throw unless params and callback are MarketingShippingConfigExtra or
            // null.
            viewModel2.withState(viewModel2.getPaymentViewModel(), AwS54S1300000_18(target as PaymentFragment, url, params as MarketingShippingConfigExtra?, callback as MarketingShippingConfigExtra?, 6))
        }
    }

    private fun handleShopCartClick(view: View?) {
        // A null view skips everything, including the badge and tooltip updates at the end.
        if (view != null) {
            // A missing or non-String value becomes null through the safe cast, so it counts as
            // none of the three states checked below.
            val pageState = (target as MixMallShopCartAssem).getMallVM().globalContext.getData("mix_mall_page_state", DataSource.NATIVE, MapDefaults.emptyMap()) as? String
            var cutSame = true
            // cutSame stays true only for show_cache, show_fetch or over. A null page state, for
            // example, sets it false and takes the cart-opening path.
            if (pageState != "show_cache" && pageState != "show_fetch" && pageState != "over") {
                cutSame = false
            }
            if (cutSame) {
                // In those three states the click is only tracked, and no cart page is opened.
                MallEventTracker.sendEvent((target as MixMallShopCartAssem).getMallVM().trackContext, "ec_mix_mall_top_tab_shop_cart_click", null, true)
            } else {
                ((params as MutableMap<Any?, Any?>)).put("notice_type", "")
                val assem = target as MixMallShopCartAssem
                val reportParams = params as Map<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val onReport = callback as ((Any?, Any?) -> Any?)?
                val entryType = CartEntryType.CART_BUTTON
                // These query parameters go onto the parsed url before the BTM params are
                // appended, so cartUrl carries both.
                val builder = UriProtector.parse(url).buildUpon()
                builder.appendQueryParameter("target_handler", "ecom,webcast")
                builder.appendQueryParameter("business_from", "ecom")
                builder.appendQueryParameter("previous_page", "mall")
                builder.appendQueryParameter("init_time", System.currentTimeMillis().toString())
                val fragment: Fragment? = AssemFragmentUtils.getFragment(assem)
                // entryType is fixed to CART_BUTTON just above, so entrySource here is "button".
                val entrySource = when (entryType) {
                    CartEntryType.CART_BUBBLE -> "bubble"
                    CartEntryType.CART_BUTTON -> "button"
                    else -> throw NoWhenBranchException()
                }

                // Builds the BTM tracking entity for the cart entry; null when there is no fragment
                fun createBtmEntity(): BtmEntity? {
                    // Without a fragment no page can be located for the token, so the BTM service
                    // gets an error report and no BTM params are appended.
                    if (fragment == null) {
                        pluggableSpi(IEcUgBtmService::class.java)?.reportError(BtmBizType.MALL, BtmPageType.MALL_CART, BtmErrorCode.FRAGMENT_NULL.msg)
                        return null
                    }
                    // The code is built from the search-area code, a dot and the cart component
                    // code. Only the bubble source adds an underscore and the tooltip code.
                    val btm = when (entrySource) {
                        "bubble" -> StringBuilderUtils.build(StringBuilderUtils.create().append(BtmAreaCode.SEARCH_AREA.cCode).append('.')
                            .append(BtmComponentCode.CART.dCode).append('_').append(CartTooltipCode.CART_TOOLTIP.wCode))
                        "button" -> StringBuilderUtils.build(StringBuilderUtils.create().append(BtmAreaCode.SEARCH_AREA.cCode).append('.')
                            .append(BtmComponentCode.CART.dCode))
                        else -> StringBuilderUtils.build(StringBuilderUtils.create().append(BtmAreaCode.SEARCH_AREA.cCode).append('.')
                            .append(BtmComponentCode.CART.dCode))
                    }
                    val request = BtmTokenRequest()
                    request.btm = btm
                    request.pageFinder = PageFinder.via(fragment)
                    return BtmEntity(request, null)
                }

                // In debug builds any exception from createBtmEntity propagates. In other builds
                // it is reported and the URL goes on without BTM params; only
                // CancellationException is rethrown, so cancellation still propagates.
                val btmEntity = if (AppContextHolder.isDebug()) {
                    createBtmEntity()
                } else {
                    try {
                        createBtmEntity()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ErrorReporter.report(e)
                        ResultCompat.constructor_impl(ResultFailure(e))
                        null
                    }
                }
                if (btmEntity != null) {
                    pluggableSpi(IEcUgBtmService::class.java)?.appendBtmParams(btmEntity, builder)
                }
                val cartUrl = builder.toString()
                if (onReport != null) {
                    // onReport receives the updated params map together with the BTM report params
                    // for the host fragment, converted by MapConverter.
                    onReport.invoke(reportParams, MapConverter.convert(BtmSDK.createReportParams("c8603.d8150", PageFinder.via(assem.getHostFragment()))))
                }
                val context = assem.getHostContext()
                // With no host context the cart is never opened, but the badge and tooltip updates
                // below still run.
                if (context != null) {
                    // openCart bundles the assem, context, final URL and entry type, so it can run
                    // now or later from the login callback.
                    val openCart = AwS75S1300000_18(assem, context, cartUrl, entryType, 2)
                    val accountService = ServiceManager.get().getService(IAccountService::class.java)
                    if (!accountService.userService().isLogin()) {
                        // Ask the user to log in first; the cart opens from the login callback
                        val activity = ActivityResolver.getActivity(context)
                        if (activity != null) {
                            // loginPending is set only when an activity resolves. Without one, no
                            // login view is shown and the cart is not opened.
                            assem.getHostFragment().mallState.loginPending = true
                            val loginViewService = accountService.loginViewService()
                            val requestBuilder = LoginRequestBuilder()
                            requestBuilder.activity = activity
                            requestBuilder.enterFrom = MallLoginConfig.getEnterFrom()
                            requestBuilder.enterMethod = "not_login_page_button"
                            requestBuilder.callback = MallLoginCallback(activity, openCart)
                            loginViewService.showLoginAndRegisterView(LoginRequest(requestBuilder))
                        }
                    } else {
                        openCart.invoke()
                    }
                }
            }
            // This runs after both the tracking-only path and the cart-opening path; the tooltip
            // manager is notified whether or not the mall top tab is active.
            if (MallSessionState.isMallTopTab()) {
                // 8388613 is Gravity.END
                TabBadgeShower.show(8388613, BadgeTabType.SHOP_CART.getTag())
            }
            TooltipManager.onTabClick(TooltipTabType.SHOP_CART)
            AwS48S0010000_3(cutSame, 1)
        }
    }
}
