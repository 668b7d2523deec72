/*
 * Handles JS events sent from a Lynx product card. Each event is first checked against the card's
 * container ID: a mismatch is logged, reported and dropped, while a match is reported with its
 * parameters and then dispatched by event name. Close events and close-flagged clicks both go to
 * onCardClose, and its first argument tells them apart. Clicks also mark the product cache, and
 * they may parse route_page, where page 1 with cache_data yields a PdpTopBubble for BubbleTracker.
 * A pin-card event with action_type 2 invokes onResetAutoDismiss with true.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.biz.common.service.IEcommerceProductCacheService
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PdpTopBubble
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.annotation.EcommerceRegion
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * LynxCardView 商品卡JS事件处理器. <br></br>
 *   <br></br>
 * 在JS发送事件后，完成容器和上报检查. <br></br>
 * 如果容器校验不一致则不处理事件
 */
class ProductCardJsEventHandler(
    val cardView: LynxCardView?,
    val onCardClose: ((isClickClose: Boolean, clickReason: String?) -> Unit)?,
    val onResetAutoDismiss: ((shouldReset: Boolean) -> Unit)?,
) : PopupCardEventHandler {
    /**
     * These three event names are subscribed, one for each branch of the when below.
     */
    override fun events(): Set<String> =
        setOf("ec_live_room_close_card", "ec_lynx_card_click", "ec_content_pin_card_action")

    @OptIn(ExperimentalStdlibApi::class)
    override fun onReceiveJsEvent(event: Js2NativeEvent) {
        // Becomes "" when the event has no data; the same string is logged and sent with the match
        // report.
        val params = event.data?.toMap()?.toString() ?: ""
        logger.d("ProductCard: onReceiveJsEvent ${event.eventName},${params}")

        val paramContainerId = event.data?.getString("container_id")
        // If cardView is null and the event has no container_id, both sides are null and the event
        // is accepted.
        if (cardView?.getContainerId() != paramContainerId) {
            logger.e("ProductCard: containerId not match,input:${paramContainerId},this:${cardView?.getContainerId()}")
            PinCardReporter.reportReceiveJsEvent(
                LynxEventType.JS_EVENT_RECEIVED,
                cardView?.cardData?.roomId,
                cardView?.cardData?.requestTime.toString(),
                cardView?.cardData?.cardIndex,
                "ProductCard:containerId not match,input:${paramContainerId},this:${cardView?.getContainerId()}"
            )
            // A mismatched event reaches no callback and is not dispatched.
            return
        }

        PinCardReporter.reportReceiveJsEvent(
            event = LynxEventType.JS_EVENT_RECEIVED,
            cardView?.cardData?.roomId,
            cardView?.cardData?.requestTime.toString(),
            cardView?.cardData?.cardIndex,
            params
        )

        // 处理不同的事件类型
        when (event.eventName) {
            "ec_live_room_close_card" -> {
                // True marks a close event, not a click; a missing reason becomes "".
                val closeReason = event.data?.getString("close_reason").orEmpty()
                onCardClose?.invoke(true, closeReason)
            }

            "ec_lynx_card_click" -> {
                event.data?.run {
                    val shouldCloseCard = getInt("should_close_card") == 1
                    val clickArea = getString("click_area")
                    val clickReason = getString("close_reason")

                    // 判断是否需要关闭卡片
                    if (shouldCloseCard) {
                        // False marks a close triggered by a click; the reason may be null here.
                        onCardClose?.invoke(false, clickReason)
                    }
                    // Runs on every matched click, whether or not it closes the card; the author
                    // ID is null unless the extra param is a String.
                    findProductCacheService()
                        ?.markClicked(
                            cardView?.cardData?.requestTime,
                            cardView?.cardData?.roomId,
                            cardView?.trackParams?.getExtraParams()?.get("author_id") as? String
                        )

                    // 判断是否需要处理路由
                    val routePage = getString("route_page").takeIf { !it.isNullOrEmpty() }
                    // A missing or empty route_page skips route parsing and the bubble handling.
                    if (routePage != null) {
                        val routeMap = JsonUtil.toHashMap(routePage)
                        // Read only when the parsed value is an Int; otherwise currentPage is null
                        // and the bubble branch is skipped.
                        val currentPage = routeMap?.get("page") as? Int
                        val realProductId = routeMap?.get("product_id")
                        // Runs for every non-empty route_page, before the page check.
                        findProductCacheService()
                            ?.updateCacheState(realProductId.toString())
                        logger.d("ProductCard: cache data for pdp: $currentPage")
                        // page=1 时取出 cache_data 作为 PDP 顶部气泡数据
                        if (routeMap != null && currentPage == 1 && routeMap.containsKey("cache_data")) {
                            var data: PdpTopBubble? = null
                            // cache_data is serialized back to JSON so that Gson can bind it to
                            // PdpTopBubble.
                            val cacheJson = routeMap["cache_data"]?.let { JsonUtil.toJson(it) }
                            if (cacheJson != null) {
                                try {
                                    val gson = JsonUtil.getGson()
                                    val settings = GsonTypeSettings.getSettings()
                                    // Both type branches describe PdpTopBubble; the settings only
                                    // decide whether the type comes from Kotlin reflection or from
                                    // a Gson TypeToken.
                                    val result: Any? = GsonProtectorUtils.fromJson(
                                        gson,
                                        cacheJson,
                                        if (settings != null && settings.useKTypeReflection) {
                                            typeOf<PdpTopBubble>().javaType
                                        } else {
                                            object : TypeToken<PdpTopBubble>() {}.type
                                        }
                                    )
                                    // A result of any other type leaves data null, just like a
                                    // parse failure.
                                    data = result as? PdpTopBubble
                                } catch (e: s) {
                                    // 解析失败时按无数据处理
                                }
                            }
                            logger.d("ProductCard: cache data for pdp data: $data")
                            // Called even when data is null, so a failed parse still passes null
                            // to BubbleTracker.
                            BubbleTracker.cacheBubble(data)
                        }
                    }
                }
            }

            "ec_content_pin_card_action" -> {
                // Other action types, or a missing one, are ignored.
                if (event.data?.getInt("action_type") == 2) {
                    logger.d("ProductCard: resetAutoDismiss")
                    onResetAutoDismiss?.invoke(true)
                }
            }
        }
    }

    /**
     * 选出与当前地区匹配的商品缓存服务；没有匹配时取最后一个未标注地区或地区为 UNKNOWN 的实现
     */
    private fun findProductCacheService(): IEcommerceProductCacheService? {
        var matched: IEcommerceProductCacheService? = null
        // Example: with services A (no annotation), B (region X) and C (UNKNOWN) and a current
        // region of Y, A and then C are kept, so C is returned; with a current region of X, B
        // matches and the loop stops. If the region service is null, an unannotated service
        // compares null with null and wins at once.
        for (service in ServiceManager.get().getServices(IEcommerceProductCacheService::class.java)) {
            val region = service.javaClass.annotations.filterIsInstance<EcommerceRegion>().firstOrNull()
            val regionService = pluggableSpi(IEcommerceRegionService::class.java)
            if (regionService?.region() == region?.region()) {
                matched = service
                break
            }
            if (region == null || region.region() == RegionType.UNKNOWN) {
                matched = service
            }
        }
        // Null when there are no services, or when every service is annotated with some other
        // known region.
        return matched
    }
}
