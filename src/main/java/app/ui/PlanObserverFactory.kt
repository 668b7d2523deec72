/*
 * Observes button results of a plan change on the upgrade/downgrade package page. Result code 1
 * reports success events and shows a toast. It may then open a benefit page selected by the page
 * state's openBenefitPage. After that it ends the pay state, stops the loading button and runs
 * onRetry. Any other code only ends the pay state and stops the loading button. After either
 * branch, a destroyed fragment triggers the callback held in dismissCallbackRef, if one is set.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * The dismiss callback sits in a ValueHolder and is read when a result arrives, so the element
 * current at that moment is the one invoked.
 */
class PlanObserverFactory<T>(
    val fragment: SubUpdowngradePackageFragment,
    val dismissCallbackRef: ValueHolder<() -> Unit>
) : Observer<T> {

    override fun onChanged(result: T) {
        // The unchecked cast requires each emitted value to be a ButtonEvent; any other type
        // throws ClassCastException.
        when ((result as ButtonEvent).resultCode) {
            // the plan change went through
            1 -> {
                // The success event carries sub_source "plan_change" and the current time in
                // milliseconds.
                val subSource = JSONObject().apply { put("sub_source", "plan_change") }
                EventTracker3.dispatchEvent("user_subscribe_success", subSource, System.currentTimeMillis(), false)
                ToastUtils.showToast(ResourceUtils4.getStringResource(R.string.uq7))
                val productDetail = fragment.viewModel?.templateInfoLive?.value
                val eventParams = fragment.eventParams
                val templateInfo = productDetail?.templateInfo
                // A null view model or template leaves the package id null before it is passed to
                // findPackageInfo.
                val packageId = productDetail?.templateInfo?.packageId
                val eventPackageInfo = fragment.findPackageInfo(packageId)
                // The switch-success event combines the fragment's event params with the template
                // price and the matched package info.
                val event = EventFactory.createEvent("livesdk_sub_package_switch_success_show")
                event.setChannelGlobals()
                event.putAllParams(eventParams)
                EventParams9.reportTemplatePriceChecked(event, templateInfo)
                EventParams9.reportPackageInfoAlt(event, eventPackageInfo)
                event.send()
                // Example: openBenefitPage 1 opens the five-split state URL from the setting; 2
                // opens the configured state scheme, or the built-in fallback when that is empty;
                // 0 opens nothing.
                if (fragment.pageState.openBenefitPage != 0) {
                    val benefitUrl = when (fragment.pageState.openBenefitPage) {
                        1 -> {
                            LiveSubscribeLynxUrl.getValue().user_subscribe_state_five_split
                        }
                        2 -> {
                            LiveSubscribeLynxUrl.getValue().userSubscribeStateScheme.ifEmpty {
                                "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fgecko-source%2Ffe%2Flive%2Flive_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=1&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription"
                            }
                        }
                        else -> null
                    }
                    // any other page value opens an empty scheme
                    val event = if (benefitUrl == null) "" else EventBuilder7(benefitUrl).apply {
                        addParam("anchor_id",fragment.pageState.secUid)
                        addParam("log_anchor_id", fragment.pageState.secUid)
                        addParam("sec_anchor_id",fragment.pageState.secUid)
                        addParam("subscribe_state", SubscribeState.SUBSCRIBED_NOT_EXPIRED.state)
                        addParam("show_entrance","subscription_succeed")
                        addParam("enter_type", if (fragment.fromHomepage) "homepage" else "")
                        addParam("previous_page", "live_subscription_user_template")
                        // click_time is the current time in milliseconds when the result is
                        // handled.
                        addLongParam(System.currentTimeMillis(),"click_time")
                        addParam("room_id",fragment.pageState.roomId)
                        addParam("show_entrance",fragment.pageState.showEntrance)
                        addParam("privilege_show_type",fragment.pageState.privilegeShowType)
                        addParam("privilege_page",fragment.pageState.privilegePageType)
                        addParam("show_entrance",fragment.pageState.showEntrance)
                        addParam("from_sub_enter",fragment.pageState.fromSubEnter)

                        addParam("current_page","user_template")
                        // is_price_change is 1 only when priceChangeType equals
                        // "sub_change_price_email", otherwise 0.
                        addIntParam(if(fragment.pageState.priceChangeType=="sub_change_price_email")
                            1 else 0,
                            "is_price_change"
                        )
                    }.build()
                    // The scheme opens on the host context resolved from the fragment's context,
                    // so it does not depend on the fragment's own view.
                    val context = ActivityUtils4.getHostContextOrTop(fragment.context, true)
                    SchemeOpener.openScheme(context, event, null)
                }

                // Both branches set the pay state to PAY_ENDED and clear the button's loading
                // state; only the success branch also runs onRetry.
                fragment.viewModel?.payStateLive?.value = PayState.PAY_ENDED
                fragment.loadingButton?.setLoading(false)
                fragment.onRetry.invoke()
            }

            else -> {
                fragment.viewModel?.payStateLive?.value = PayState.PAY_ENDED
                fragment.loadingButton?.setLoading(false)
            }
        }
        // This check runs after either result branch, and the callback is invoked only when the
        // holder's element is non-null.
        if (fragment.isDestroyed) {
            dismissCallbackRef.element?.invoke()
        }
    }
}
