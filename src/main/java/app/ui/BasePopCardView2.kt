/*
 * Base for popup product cards that keeps a compact-layout flag in step with the host's compact
 * setting and the card's laid-out width. bindCard stores the view object and position and seeds
 * the flag. onLayout fires the shown callback and a first updateView on the first layout pass. On
 * later passes with changed bounds it recomputes the flag, and calls updateView only when the flag
 * flips while a card is bound. Several inherited card hooks are fixed here as final no-ops or
 * empty results, so subclasses change behaviour through updateView.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.livesdk.model.message.Img
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import webcast.data.oec_msg.ProductItem

/**
 * 商品卡组件基类
 */
abstract class BasePopCardView2(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the IDs used for show reporting; while null, getProductShowIds returns an empty
     * list.
     */
    var productViewController: ProductViewController? = null
    var cardVO: UsPopupCardVO? = null
    /**
     * True selects the compact style; seeded in bindCard and rechecked in onLayout whenever the
     * bounds change.
     */
    var liveFlag = false
    var cardPosition: Int = 0

    /**
     * Final and fixed to false, so subclasses cannot report the card as empty or locked.
     */
    final override fun isEmpty(): Boolean {
        return false
    }

    final override fun isLocked(): Boolean {
        return false
    }

    /**
     * 构建商品的上报数据
     */
    override fun getProductShowIds(): List<String> {
        return productViewController?.productShowIds.orEmpty()
    }

    override fun getCommonShowParams(): Map<String, String> {
        return emptyMap()
    }

    override fun getPromotionLogoDaInfo(): Map<String, String> {
        // A new empty map is built on every call rather than one being shared.
        return LinkedHashMap()
    }

    final override fun getSharedParams(key: String): Map<String, String> {
        return LinkedHashMap()
    }

    final override fun refresh() {
    }

    final override fun updateShowState(isShow: Boolean) {
    }

    final override fun updateProductItem(productItem: ProductItem) {

    }

    final override fun updateTag(tagType: Int, tag: MediaInfo3) {
    }

    final override fun updateImg(languageCode: String, languageInfo: Img) {

    }

    override fun setAtmosphereTags(tag: List<MediaInfo3>) {
    }

    /**
     * 绑定数据
     */
    override fun bindCard(
        cardVO: UsPopupCardVO,
        sharedParams: ParamStore,
        callback: (show: Boolean, productId: String) -> Unit,
        fromReuse: Boolean,
        forceLogPromotions: Boolean,
        cardPosition: Int,
    ) {
        this@BasePopCardView2.cardVO = cardVO
        // Seeded from the forced-compact setting and, once the card has a width, the 300dp check;
        // onLayout rechecks whenever the bounds change.
        liveFlag = ServiceManager.get().getService(ILiveOuterService::class.java).getLayoutConfig().isCompactLayout() ||
            (width > 0 && width < DimenUtils3.dp2px(300, context))
        this.cardPosition = cardPosition
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs on the first layout pass only, before the changed check, so it happens even if the
        // bounds did not change; updateView here sees the liveFlag seeded by bindCard.
        if (!shown) {
            shown = true
            popCardViewCallback?.onCardShown()
            updateView()
        }

        // Later passes with unchanged bounds skip the width recheck entirely.
        if (!changed) return

        // 强制紧凑布局或宽度不足 300 时使用紧凑样式
        ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLayoutConfig().let {
                val compactLayout = it.isCompactLayout()
                val minWidth = DimenUtils3.dp2px(300, context)
                // Example at density 3: minWidth is 900px, so with compact off a width of 960px
                // gives false and 840px gives true; compact on always gives true.
                if (!compactLayout && r - l >= minWidth) {
                    false
                } else {
                    true
                }
            }.let {
                // Only a flip triggers a redraw; with no card bound the new flag is just stored.
                if (it != liveFlag) {
                    liveFlag = it
                    if (cardVO != null) {
                        updateView()
                    }
                }
            }
    }

    /**
     * Default no-op hook, called from onLayout on first show and on a compact-flag flip.
     */
    open fun updateView(){}
}
