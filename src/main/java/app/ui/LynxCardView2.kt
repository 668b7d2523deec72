/*
 * Hosts a Lynx card view inside a live card container and maps its JS click events to native
 * actions. The inner view is created and subscribed to this container at construction. bind stores
 * the product and builds LynxCardData from the card schema, position and product ID, or clears
 * that data when the schema is empty. onReceiveJsEvent turns a click event into a close-listener
 * call, a performClick, or both.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.tiktok.lite.R

/**
 * Lynx 商品卡视图
 */
class LynxCardView2(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : BaseLiveCardView(context, attrs, defStyleAttr), EventSubscriber {

    /**
     * Created, subscribed and added as a full-width, wrap-content child during construction, so
     * events can arrive before any bind.
     */
    val lynxView = LynxCardView(context).also {
        it.addEventSubscriber(this)
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    var productWrapper: ProductWrapper? = null
    var cardData: LynxCardData? = null


    override fun bind(data: ProductWrapper, from: Long, goLiveCard: GoLiveCard?, position: Int?) {
        this.productWrapper = data
        // With an empty schema cardData is cleared, but productWrapper is still kept, so
        // getContentShowParams still reports the product ID.
        val schema = data.bffData?.cardConfig?.cardSchema.orEmpty()
        if (schema.isEmpty()) {
            logger.e("FeedLynxCardView schema is empty")
            cardData = null
            return
        }
        // Position 2 gives the key "ecommerce_fyp_lynx_card_2"; the card index passed next falls
        // back to 0 when position is null.
        val templateKey = "ecommerce_fyp_lynx_card_${position}"
        cardData = LynxCardData(
            position ?: 0,
            data.getProductId()?.toLongOrNull(),
            from,
            templateKey,
            schema
        )
    }

    override fun events() = setOf("ec_lynx_card_click")

    /**
     * 收到卡片点击事件后，按参数关闭卡片或执行容器 performClick
     */
    override fun onReceiveJsEvent(event: Js2NativeEvent) {
        when (event.eventName) {
            "ec_lynx_card_click" -> {
                val param = event.data ?: return
                // Only the value 1 closes the card; a missing key reads as 0.
                val shouldCloseCard = param.optInt("should_close_card", 0) == 1
                val routHashMap = param.optMap("route_page")
                // 判断是否需要关闭卡片
                if (shouldCloseCard) {
                    // The close listener receives a throwaway View whose id is set to R.id.g7h, so
                    // a listener that checks the clicked view's id sees that id.
                    closeClickListener?.onClick(View(context).also {
                        it.id = R.id.g7h
                    })
                }
                // 判断是否需要处理路由
                if (routHashMap != null) {
                    val currentPage = routHashMap.optInt("page", 0)
                    // Any other page value, or a missing one (read as 0), leaves the click
                    // unhandled here.
                    if (currentPage == 4) {
                        performClick()
                    }
                }
            }
        }
    }

    /**
     * is_lynx is always "1"; product_id is an empty string until bind sets a product with an ID.
     */
    override fun getContentShowParams() = mapOf(
        "product_id" to (productWrapper?.getProductId().orEmpty()),
        "is_lynx" to "1",
    )

    override fun unbind() {

    }
}
