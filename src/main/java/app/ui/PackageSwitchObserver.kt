/*
 * Handles the outcome of a package switch payment for SubUpdowngradePackageFragment, as a
 * lifecycle Observer that treats each emitted value as a PayResult. When resultCode is 1, it sends
 * a subscribe-success event, shows a toast, and logs a switch-success event filled with the
 * fragment's event params, template and package info. It may also open a benefit page whose scheme
 * carries the fragment's page state. It then ends the pay state, stops the button's loading and
 * dismisses the fragment. Any other result only ends the pay state and stops loading, and in both
 * cases a destroyed fragment triggers the callback held in callbackRef.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class PackageSwitchObserver<T> (val fragment: SubUpdowngradePackageFragment, val callbackRef: RefHolder<(() -> Unit)?>): Observer<T>{
    override fun onChanged(result: T) {
        // The cast is unchecked, so any emitted value that is not a PayResult throws
        // ClassCastException before either branch runs.
        if((result as PayResult).resultCode == 1){
            //订阅成功逻辑
            EventSender.pendingSender("user_subscribe_success", JSONObject().apply {
                put("sub_source", "plan_change")
            }, System.currentTimeMillis(), false)
            ToastUtils.showToast(DisplayUtils.getStringResource( R.string.uq7))
            val viewModel = fragment.viewModel
            // A missing view model or LiveData gives null, and so does a LiveData with no value
            // yet; templateInfo and the package lookup then receive null.
            val productDetailWithTemplateInfo = if(viewModel != null && viewModel.productDetailLive != null){
                viewModel.productDetailLive.value
            }else null
            val templateInfo = productDetailWithTemplateInfo?.templateInfo
            val packageInfo = fragment.findPackageInfo(productDetailWithTemplateInfo?.templateInfo?.packageId)
            // Channel globals and the fragment's eventParams go in first, the template and package
            // fields are added next, and the event is only logged once all of them are set.
            val eventBuilder = LiveEventFactory.createEvent("livesdk_sub_package_switch_success_show").also {
                it.setChannelGlobals()
                it.putAllParams(fragment.eventParams)
            }
            //使用产品套餐的模板进行上报。
            PriceTierHelper.reportTemplatePriceChecked(eventBuilder, templateInfo)
            PriceTierHelper.reportPackageInfo(eventBuilder, packageInfo)
            eventBuilder.eventLogger()
            if(fragment.pageState.openBenefitPage != 0){
                var schema: String? = null
                // Only 1 and 2 pick a scheme; any other nonzero value leaves schema null.
                when(fragment.pageState.openBenefitPage){
                    1 ->{
                        schema = LiveSubscribeLynxUrl.value.user_subscribe_state_five_split
                    }
                    2 ->{
                        // A blank configured scheme falls back to the built-in default, so value 2
                        // always yields a non-null scheme.
                        schema = LiveSubscribeLynxUrl.value.userSubscribeStateScheme.takeIf {
                            it.isNotEmpty()
                        } ?: "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Flive%2Frevenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=1&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription"
                    }
                }
                // 其他取值时以空scheme打开
                val openScheme = schema?.let { scheme ->
                    val eventBuilder= SchemeBuilder(scheme)
                    // The same secUid fills anchor_id, log_anchor_id and sec_anchor_id.
                    eventBuilder.addParam("anchor_id", fragment.pageState.secUid)
                    eventBuilder.addParam("log_anchor_id", fragment.pageState.secUid)
                    eventBuilder.addParam("sec_anchor_id", fragment.pageState.secUid)
                    eventBuilder.addParam("subscribe_state", SubscribeState.SUBSCRIBED_NOT_EXPIRED.state)
                    eventBuilder.addParam("show_entrance", "subscription_succeed")
                    // Pages not opened from the homepage send enter_type as an empty string rather
                    // than omitting it.
                    eventBuilder.addParam("enter_type", if(fragment.isFromHomepage) "homepage" else "")
                    eventBuilder.addParam("previous_page", "live_subscription_user_template")
                    eventBuilder.addLongParam(System.currentTimeMillis(), "click_time")
                    eventBuilder.addParam("room_id", fragment.pageState.roomId)
                    eventBuilder.addParam("show_entrance", fragment.pageState.showEntrance)
                    eventBuilder.addParam("privilege_show_type", fragment.pageState.privilegeShowType)
                    eventBuilder.addParam("privilege_page", fragment.pageState.privilegePageType)
                    eventBuilder.addParam("show_entrance", fragment.pageState.showEntrance)
                    eventBuilder.addParam("from_sub_enter", fragment.pageState.fromSubEnter)
                    eventBuilder.addParam("current_page", "user_template")
                    // Only an exact fromId of "sub_change_price_email" gives 1; every other
                    // fromId, including an empty one, gives 0.
                    eventBuilder.addIntParam(if(fragment.pageState.fromId == "sub_change_price_email") 1 else 0, "is_price_change")

                    eventBuilder.build()
                } ?: ""

                val debugTimeHelper = SubPackAgeOpenSchemaHelper
                // The scheme opens on the host context resolved from the fragment's context, with
                // null as the third argument.
                debugTimeHelper.openScheme(ActivityUtils.getHostContextOrTop(fragment.context, true), openScheme, null)
            }
            // The pay state is reset to PAY_ENDED before dismissCallback runs.
            fragment.viewModel?.payStateLive?.setValue(PayState.PAY_ENDED)
            fragment.actionButton?.setLoading(false)
            fragment.dismissCallback.invoke()
        }else{
            fragment.viewModel?.payStateLive?.setValue(PayState.PAY_ENDED)
            fragment.actionButton?.setLoading(false)
        }

        // This check runs after both branches; a null callback in callbackRef does nothing.
        if(fragment.isDestroyed){
            callbackRef.element?.invoke()
        }
    }
}
