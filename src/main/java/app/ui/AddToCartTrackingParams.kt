/*
 * Fills an EventParamsBuilder with the fields of an add-to-cart tracking event when the object is
 * invoked as a function. The constructor holds every input, and invoke reads them without changing
 * them. Base parameters come first, either a copy of the ones passed in or
 * EventTracker.defaultParams. Each optional field is then written only when it is non-null. After
 * that come a traceparent from the APM service, coupon, DA and user-right fields, helper-filled
 * base and track params, JSON-decoded maps, logistics and pre-select data, and finally the
 * auto-add flag.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply
import com.ss.android.ugc.aweme.ecommerce.core.da.HeaderBannerDaInfo
import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.apm.IApmDependencyService

/**
 * Event params for add-to-cart tracking.
 */
class AddToCartTrackingParams(
    val isCouponTipsShown: Int,
    val isShippingCouponTipsShown: Int,
    val logisticInfo: LogisticDTO?,
    val daParams: SkuDaParams?,
    val userRight: UserRight?,
    val skuPanelState: SkuPanelState?,
    val skuSupply: SkuSupply?,
    val bannerDaInfo: HeaderBannerDaInfo?,
    val isCouponReminderShown: Boolean?,
    val isLoadData: Boolean?,
    val isSingleSku: Int?,
    val isSuccess: Int?,
    val addSkuNum: Int?,
    val skuNumBefore: Int?,
    val skuNumAfter: Int?,
    val isCartService: Int?,
    val isAutoAddToCart: Int?,
    val actionSheetName: String?,
    val cartItemId: String?,
    val sourceButton: String?,
    val skuId: String?,
    val cartForm: String?,
    val failReason: String?,
    val flashsaleStatus: String?,
    val pageName: String?,
    val previousPage: String?,
    val couponId: String?,
    val couponTypeId: String?,
    val couponTypeInfo: String?,
    val pdpParamsJson: String?,
    val buyNowParamsJson: String?,
    val sourcePreviousPage: String?,
    val affiliateTrackingKey: String?,
    val pdpUniqueId: String?,
    val extraParamsJson: String?,
    val sourcePageType: String?,
    val entranceForm: String?,
    val eventOrigin: String?,
    val baseParams: Map<String, Any?>?,
    val extraParams: Map<String, Any?>?,
    val pageParams: Map<String, Any?>?,
    val sourceParams: Map<String, Any?>?,
    val cartParams: Map<String, Any?>?,
    val trackParams: Map<String, Any?>?,
) : Function1<EventParamsBuilder, Unit> {

    // Writes into the builder it is given and returns nothing. Calling it twice on the same
    // builder simply repeats the same writes.
    override fun invoke(p1: EventParamsBuilder) {
        val builder = p1
        // This local shadows the baseParams property. When a map was passed in it is copied into a
        // HashMap, otherwise EventTracker.defaultParams is used. The later previous_page checks
        // and the SkuTrackSender calls read this resolved map.
        val baseParams = baseParams?.let { HashMap(it) } ?: EventTracker.defaultParams
        builder.putAll(baseParams)
        if (extraParams != null) {
            builder.putAll(extraParams)
        }
        // Review-specific params are added only when no pageParams map was given. The choice
        // depends on the base previous_page: "product_review" selects productReviewParams,
        // "shop_review" selects shopReviewParams, and any other value adds nothing.
        if (pageParams != null) {
            builder.putAll(pageParams)
        } else {
            if (baseParams["previous_page"] == "product_review") {
                builder.putAll(SkuTabType.productReviewParams())
            } else if (baseParams["previous_page"] == "shop_review") {
                builder.putAll(SkuTabType.shopReviewParams())
            }
        }

        if (actionSheetName != null) {
            builder.put("actionsheet_name", actionSheetName)
        }
        if (cartItemId != null) {
            builder.put("cart_item_id", cartItemId)
        }
        if (sourceButton != null) {
            builder.put("source_button", sourceButton)
        }
        if (skuId != null) {
            builder.put("sku_id", skuId)
        }
        // Unlike sku_id, platform_sku_id is always written, falling back to an empty string when
        // skuId is null.
        builder.put("platform_sku_id", skuId.orEmpty())
        // seller_sku_id comes from the supply record rather than the skuId field, and is also
        // empty when skuSupply or its skuId is null.
        builder.put("seller_sku_id", skuSupply?.skuId.orEmpty())
        if (isSingleSku != null) {
            builder.put("is_single_sku", isSingleSku)
        }
        if (cartForm != null) {
            builder.put("cart_form", cartForm)
        }
        if (isSuccess != null) {
            builder.put("is_success", isSuccess)
        }
        if (failReason != null) {
            builder.put("fail_reason", failReason)
        }
        if (addSkuNum != null) {
            builder.put("add_sku_num", addSkuNum)
        }
        if (skuNumBefore != null) {
            builder.put("sku_num_before", skuNumBefore)
        }
        if (flashsaleStatus != null) {
            builder.put("flashsale_status", flashsaleStatus)
        }
        if (skuNumAfter != null) {
            builder.put("sku_num_after", skuNumAfter)
        }
        if (pageName != null) {
            builder.put("page_name", pageName)
        }
        // The previousPage field is used only when the resolved base params carry no previous_page
        // key.
        if (!baseParams.containsKey("previous_page")) {
            if (previousPage != null) {
                builder.put("previous_page", previousPage)
            }
        }
        // When the page itself is a review page, previous_page is written as "product_detail"
        // regardless of the check above.
        if (pageName == "shop_review" || pageName == "product_review") {
            builder.put("previous_page", "product_detail")
        }
        // Obtain the APM service either through the plugin factory (timed and reported) or the registry
        val apmService: IApmDependencyService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            apmService = ApmDependencyService.createIApmDependencyServicebyMonsterPlugin(false)
            // Reports the creation start time, the constant 1, the interface name, the
            // implementation class name (null if none was created) and whether a service was
            // returned.
            ServiceCreateMonitor.report(
                startTime,
                1,
                IApmDependencyService::class.java.name,
                apmService?.javaClass?.name,
                apmService != null,
            )
        } else {
            ServiceRegistry.ensureInit()
            apmService = ServiceRegistry.loader.getService(IApmDependencyService::class.java)
        }
        // A new traceparent is requested on every invocation, so each event gets its own value.
        val newTrackingTraceparent = (apmService as IApmDependencyService).newTrackingTraceparent()
        builder.put("traceparent", newTrackingTraceparent)
        // These two Int fields are non-nullable and are always written, unlike the optional fields
        // around them.
        builder.put("is_coupon_tips_shown", isCouponTipsShown)
        builder.put("is_shipping_coupon_tips_shown", isShippingCouponTipsShown)
        if (couponId != null) {
            builder.put("coupon_id", couponId)
        }
        if (couponTypeId != null) {
            builder.put("coupon_type_id", couponTypeId)
        }
        if (couponTypeInfo != null) {
            builder.put("coupon_type_info", couponTypeInfo)
        }
        if (isCouponReminderShown != null) {
            builder.put("is_coupon_reminder_shown", isCouponReminderShown)
        }
        // SkuDaUtils.fillDaParams writes the DA fields straight into the builder instead of
        // returning a map.
        if (daParams != null) {
            SkuDaUtils.fillDaParams(daParams, builder)
        }
        if (bannerDaInfo != null) {
            builder.put("campaign_cnt", bannerDaInfo.rightsCnt)
            builder.put("campaign_content", bannerDaInfo.rightsContent)
        }
        // userRightParams receives userRight even when it is null, and its result is always added.
        val userRightParams = AddToCartHelper.userRightParams(userRight)
        builder.putAll(userRightParams)
        if (isLoadData != null) {
            // The Boolean is sent as a number, so true becomes 1 and false becomes 0.
            builder.put("is_load_data", if (isLoadData) 1 else 0)
        }
        // Both SkuTrackSender helpers receive the resolved base map from the first step, not the
        // raw property.
        SkuTrackSender.fillBaseParams(baseParams, false, builder, false, null)
        SkuTrackSender.fillTrackParams(builder, baseParams)
        // JSONHelper.parseMap turns the PDP JSON string into a map, and nothing is added when it
        // returns null.
        val pdpParams = JSONHelper.parseMap(pdpParamsJson)
        if (pdpParams != null) {
            builder.putAll(pdpParams)
        }
        // Only the has_buy_now entry is taken from the buy-now JSON, and it is written through
        // putObject, which keeps its parsed value type.
        val buyNowJsonMap = JSONHelper.parseMap(buyNowParamsJson)
        if (buyNowJsonMap != null) {
            val hasBuyNow = buyNowJsonMap["has_buy_now"]
            if (hasBuyNow != null) {
                builder.putObject("has_buy_now", hasBuyNow)
            }
        }
        if (sourceParams != null) {
            builder.putAll(sourceParams)
        }
        if (sourcePreviousPage != null) {
            builder.put("source_previous_page", sourcePreviousPage)
        }
        if (affiliateTrackingKey != null) {
            builder.put("affiliate_tracking_key", affiliateTrackingKey)
        }
        if (isCartService != null) {
            builder.put("is_cart_service", isCartService)
        }
        // Cart params pass through SkuParamsConverter.convert before being added, unlike the other
        // maps, which are added as given.
        if (cartParams != null) {
            builder.putAll(SkuParamsConverter.convert(cartParams))
        }
        if (trackParams != null) {
            builder.putAll(trackParams)
        }
        if (pdpUniqueId != null) {
            builder.put("pdp_unique_id", pdpUniqueId)
        }
        // This JSON string is parsed only when present. A null parse result is skipped.
        if (extraParamsJson != null) {
            val extraParamsMap = JSONHelper.parseMap(extraParamsJson)
            if (extraParamsMap != null) {
                builder.putAll(extraParamsMap)
            }
        }
        // Logistics data contributes only its eventTrackInfo map, and only when that map is
        // non-null.
        if (logisticInfo != null) {
            val eventTrackInfo = logisticInfo.eventTrackInfo
            if (eventTrackInfo != null) {
                builder.putAll(eventTrackInfo)
            }
        }
        if (skuPanelState != null) {
            val isDefaultPreSelect = skuPanelState.isDefaultPreSelect
            if (isDefaultPreSelect != null) {
                builder.put("is_default_pre_select", isDefaultPreSelect)
            }
            // The pre-select type and params are added only when isDefaultPreSelect equals 1. With
            // 0 or null, only the flag (if non-null) is written.
            if (skuPanelState.isDefaultPreSelect == 1) {
                val defaultPreSelectType = skuPanelState.defaultPreSelectType
                if (defaultPreSelectType != null) {
                    builder.put("default_pre_select_type", defaultPreSelectType)
                }
                val preSelectParams = skuPanelState.preSelectParams
                // Each pre-select entry is written individually under its own key.
                for (entry in preSelectParams.entries) {
                    builder.put(entry.key, entry.value)
                }
            }
        }
        if (sourcePageType != null) {
            builder.put("source_page_type", sourcePageType)
        }
        if (entranceForm != null) {
            builder.put("entrance_form", entranceForm)
        }
        if (eventOrigin != null) {
            builder.put("EVENT_ORIGIN_FEATURE", eventOrigin)
        }
        // Written as a string on every call. For example, 1 becomes "1", and a null field becomes
        // "null" through Kotlin's nullable toString.
        builder.put("if_auto_add_to_cart", isAutoAddToCart.toString())
    }
}
