/*
 * Serves as a base for live-room product pop cards that keep their bound card, compact flag and
 * index, and returns empty or fixed values for most parent hooks. bindCard stores the card and
 * sets the compact flag from screen orientation alone. onLayout then fires onShown and
 * updateCardLayout once on first layout, and recomputes compactness on each size change. It lays
 * the card out again only when the flag flips and a card is bound. Product show ids come from the
 * product controller.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.livesdk.model.message.Img
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import webcast.data.oec_msg.ProductItem

/**
 * 直播间商品弹卡基类
 */
abstract class AbstractPopCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    PopCardBaseView(context, attrs, defStyleAttr) {
    var cardVO: PopupCardVO? = null
    var isCompact: Boolean = false
    var cardIndex: Int = 0

    //商品列表控制器
    var productViewController: ProductCardHolder? = null

    final override fun getProductExtraParams(index: Int): Map<String, String> {
        return LinkedHashMap<String, String>()
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shown flag makes first-layout work run once per view, and onShown is reported before
        // the layout update.
        if (!this.shown) {
            this.shown = true
            if (this.popCardViewCallback != null) {
                this.popCardViewCallback!!.onShown()
            }

            this.updateCardLayout()
        }

        if (changed) {
            val isLandscape = ServiceManager.get().getService(
                ILiveOuterService::class.java
            ).getScreenService()
                .isLandscape()
            // Compact means landscape or narrower than 300dp. For example, a 280dp-wide portrait
            // card is compact and a 320dp one is not.
            val isWidthOver300 = (right - left) >= DimenUtils.dpToPx(300, context)
            val toIsCompact = isLandscape || !isWidthOver300
            if (toIsCompact != this.isCompact) {
                this.isCompact = toIsCompact
                // Skips the relayout until bindCard has stored a card.
                if (this.cardVO != null) {
                    this.updateCardLayout()
                }
            }
        }
    }

    override fun bindCard(
        card: PopupCardVO,
        params: PopCardParams?,
        callback: (() -> Unit)?,
        isRoomHeightContract: Boolean,
        ignoreHeightLayoutParams: Boolean,
        index: Int
    ) {
        this.cardVO = card
        // Only orientation is checked here; width is applied later in onLayout when the size
        // changes.
        this.isCompact =
            ServiceManager.get().getService(ILiveOuterService::class.java).getScreenService()
                .isLandscape()
        cardIndex = index
    }

    override fun getCommonShowParams(): Map<String, String> {
        return emptyMap()
    }

    override fun getProductShowIds(): List<String> {
        // Yields an empty list when there is no controller or no id list value.
        return this.productViewController?.productIdList?.value ?: emptyList()
    }

    final override fun onMessageImage(message: String, img: Img) {
    }

    final override fun shouldInterceptBack(): Boolean {
        return false
    }

    final override fun onDataChanged() {
    }

    final override fun onLoadingChanged(loading: Boolean) {
    }

    final override fun onProductChanged(item: ProductItem) {
    }

    open fun updateCardLayout() {
    }

    val onProductClick: (Product, Int) -> Unit = { _, _ ->
    }

    val onProductShow: (Product) -> Unit = {
    }

    final override fun onAtmosphereTagChanged(index: Int, tag: AtmosphereTag) {
    }


    override fun setAtmosphereTags(atmosphereTags: List<AtmosphereTag>) {
    }

    override fun getPromotionLogoDaInfo(): MutableMap<String, String> = linkedMapOf()
}
