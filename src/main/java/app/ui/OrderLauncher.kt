package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentTimeCostOptimization
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2

class OrderLauncher {

    val orderControllerHolder: LazyValue = LazyFactory2.create(SessionHolderFactory())

    val sessionFactoryHolder: LazyValue = LazyFactory2.create(SessionFactory())

    fun launchOrder(
        context: Context,
        info: SubscriptionProductDetailWithTemplateInfo,
        userId: String,
        eventType: String,
        callback: PlanChangeCallback,
        extraParams: Map<String, String>?,
        extraLogPb: String,
        flag: Boolean = false,
        pageType: PageType18,
        optimizeTimeCost: Boolean = false,
    ) {
        val orderController = orderControllerHolder.value as LazySessionHolder
        if (extraParams != null) {
            PriceTierHelper.putPriceFields(extraParams, info.templateInfo)
        }
        val activity = ActivityResolver2.findActivity(context)
        val weakRef = java.lang.ref.WeakReference(activity)
        val packageId = info.templateInfo?.packageId ?: ""
        val isOneTime = PayStateUtils.isRecurringTemplate(info.templateInfo)
        val isAutoRenew = eventType == "sub_change_price_email"
        val periodType = PayStateUtils.getSubscribeType(info.templateInfo)
        val source = when (pageType) {
            PageType18.PACKAGE_PAGE -> {
                if (eventType == "sub_change_price_email") "price_change" else "normal_sub"
            }
            PageType18.PLAN_CHANGE_PAGE -> "plan_change"
            else -> "unknown_native_source"
        }
        val iapId = info.templateInfo?.iapId ?: ""
        val request = PurchaseRequest(weakRef, packageId, false, isOneTime, userId, isAutoRenew, periodType, iapId, source, extraParams)
        // Prefer the offer's discounted price, fall back to the template's regular price
        val offerInfo = info.templateInfo?.offerInfo
        val priceMicros = if (info.templateInfo != null && offerInfo != null) {
            offerInfo.discountUsdPriceAmountMicros
        } else {
            info.templateInfo?.usdPriceAmountMicros
        }
        request.contractId = priceMicros
        request.contractType = info.templateInfo?.renewalPeriod
        request.contractIntent = info.templateInfo?.createContractIntent ?: 0
        request.subCircle = info.templateInfo?.subCircle ?: 0
        val eventParams = HashMap<String, Any>()
        val eventType = if (PayStateUtils.isRecurringTemplate(info.templateInfo)) 1 else 0
        eventParams.put("type", eventType)
        eventParams.put("order_id", "")
        eventParams.put("biz_content", "")
        eventParams.put("source", request.source)
        eventParams.put("show_entrance", extraParams?.get("show_entrance") ?: "")
        eventParams.put("group_id", extraParams?.get("group_id") ?: "")
        eventParams.put("log_anchor_id", extraParams?.get("log_anchor_id") ?: "")
        eventParams.put("room_id", extraParams?.get("room_id") ?: "")
        request.showEntrance = extraParams?.get("show_entrance") ?: ""
        request.productId = info.templateInfo?.id ?: ""
        request.skuName = info.templateInfo?.iapId.toString()
        val extraPbMap = mapOf(Pair("order_source", "0"), Pair("extra_log_pb", extraLogPb))
        request.extraParams3 = extraPbMap
        request.subscribeType = PayStateUtils.getSubscribeType(info.templateInfo)
        request.offerId = info.templateInfo?.offerInfo?.id ?: ""
        request.offerToken = info.subscriptionProductDetail?.offerToken ?: ""
        request.resultCallback = callback
        request.eventParams = eventParams
        request.flag = flag
        // The optimized path submits without a result callback
        if (optimizeTimeCost && LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()) {
            request.resultCallback = null
            (orderController.lazyValue.value as ISubscribeSession).submitFast(request)
        } else {
            (orderController.lazyValue.value as ISubscribeSession).submit(request)
        }
    }

    fun fetchUserInfo(userId: String, callback: Function1<Any?, Unit>): MutableLiveData<Any?> {
        sessionFactoryHolder.value
        val liveData = MutableLiveData<Any?>()
        ServiceLocator12.getInstance()
        RequestBuilder4.create<Any>(
            ServiceLocator12.getService(SubscribeApi::class.java).getUserInfo(userId, 0L, 0L, 0),
            RequestType4.GENERAL,
            SessionState::class.java.simpleName,
            "sub/user/info",
            mapOf(),
            AFwS219S0000000_2.`get$arr$`(19)
        ).transform(IoMainSchedulerTransformer()).subscribe(
            SubUserInfoSetValueConsumer(liveData, callback),
            SubPackageFetchUserInfoConsumer
        )
        return liveData
    }
}
