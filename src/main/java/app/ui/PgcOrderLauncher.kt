package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentTimeCostOptimization
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2

class PgcOrderLauncher {

    val orderControllerHolder: LazyValue = LazyFactory2.create(StateHolderFactory3())

    val sessionFactoryHolder: LazyValue = LazyFactory2.create(StateFactory8())

    fun launchOrder(
        context: Context,
        info: PGCSubscriptionProductDetailWithTemplateInfo,
        userId: String,
        eventType: String,
        callback: SecondaryOrderCallback,
        extraParams: Map<String, String>?,
        extraLogPb: String,
        skipRetry: Boolean = false,
        pageType: PageType18,
        optimizeTimeCost: Boolean = false,
        products: List<PackageItem>? = null
    ) {
        val orderController = orderControllerHolder.value as LazyStateHolder2
        if (extraParams != null) {
            PriceTierHelper.putPriceFields(extraParams, info.templateInfo)
        }
        val activity = ActivityResolver2.findActivity(context)
        val weakRef = WeakReference(activity)
        val packageId = info.templateInfo?.packageId ?: ""
        val isOneTime = SubPayStatusUtils.isOneTimeTemplate(info.templateInfo)
        val isAutoRenew = eventType == "sub_change_price_email"
        val periodType = SubPayStatusUtils.getSubscribeType(info.templateInfo)
        val source = when (pageType) {
            PageType18.PACKAGE_PAGE -> {
                if (eventType == "sub_change_price_email") "price_change" else "normal_sub"
            }
            PageType18.PLAN_CHANGE_PAGE -> "plan_change"
            else -> "unknown_native_source"
        }
        val iapId = info.templateInfo?.iapId ?: ""
        val iapClientParams = info.subscriptionProductDetail?.iapClientParams ?: ""
        val request = PgcOrderRequest(weakRef, packageId, false, isOneTime, userId, isAutoRenew, periodType, iapId, iapClientParams, products, source, extraParams)
        // Prefer the offer's discounted price, fall back to the template's regular price
        val offerInfo = info.templateInfo?.offerInfo
        val priceMicros = if (info.templateInfo != null && offerInfo != null) {
            offerInfo.discountUsdPriceAmountMicros
        } else {
            info.templateInfo?.usdPriceAmountMicros
        }
        request.priceAmountMicros = priceMicros
        request.renewalPeriod = info.templateInfo?.renewalPeriod
        request.contractIntent = info.templateInfo?.createContractIntent ?: 0
        request.subCircle = info.templateInfo?.subCircle ?: 0
        val eventParams = HashMap<String, Any>()
        val eventType = if (SubPayStatusUtils.isOneTimeTemplate(info.templateInfo)) 1 else 0
        eventParams.put("type", eventType)
        eventParams.put("order_id", "")
        eventParams.put("biz_content", "")
        eventParams.put("source", request.source)
        eventParams.put("show_entrance", extraParams?.get("show_entrance") ?: "")
        eventParams.put("group_id", extraParams?.get("group_id") ?: "")
        eventParams.put("log_anchor_id", extraParams?.get("log_anchor_id") ?: "")
        eventParams.put("room_id", extraParams?.get("room_id") ?: "")
        request.showEntrance = extraParams?.get("show_entrance") ?: ""
        request.templateId = info.templateInfo?.id ?: ""
        request.iapId = info.templateInfo?.iapId.toString()
        val extraPbMap = mapOf(Pair("order_source", "0"), Pair("extra_log_pb", extraLogPb))
        request.extraParams4 = extraPbMap
        request.periodType = SubPayStatusUtils.getSubscribeType(info.templateInfo)
        request.offerId = info.templateInfo?.offerInfo?.id ?: ""
        request.offerToken = info.subscriptionProductDetail?.offerToken ?: ""
        request.callback = callback
        request.logParams = eventParams
        request.skipRetry = skipRetry
        // The optimized path submits without a result callback
        if (optimizeTimeCost && LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()) {
            request.callback = null
            (orderController.lazyValue.value as IapSubscribeManager).submitFast(request)
        } else {
            (orderController.lazyValue.value as IapSubscribeManager).submit(request)
        }
    }

    fun fetchUserInfo(userId: String, callback: Function1<Any?, Unit>): MutableLiveData<Any?> {
        sessionFactoryHolder.value
        val liveData = MutableLiveData<Any?>()
        SubscriptionServiceHolder.getService().getUserInfo(userId)?.let { call ->
            RequestBuilder4.create<Any>(
                call,
                RequestType4.GENERAL,
                StateStore2::class.java.simpleName,
                "sub/user/info",
                mapOf(),
                AFwS219S0000000_2.`get$arr$`(19)
            )?.transform(IoMainSchedulerTransformer())?.subscribe(
                SubUserInfoPostValueConsumer(liveData, callback),
                SubPackageFetchUserInfoAltConsumer
            )
        }
        return liveData
    }
}
