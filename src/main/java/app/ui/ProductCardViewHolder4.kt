/*
 * Base view holder for product cards. It keeps the product, video and list position from the
 * latest bind so subclasses and callers can read them.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.feed.model.Aweme

abstract class ProductCardViewHolder4(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * 当前绑定的商品数据
     */
    @JvmField
    var product: EcSearchProductInfo? = null

    /**
     * 当前 Feed 关联的视频
     */
    @JvmField
    var aweme: Aweme? = null

    /**
     * 当前 item 在列表中的索引
     */
    @JvmField
    var position: Int? = null

    /**
     * 绑定商品数据到卡片
     */
    open fun bind(
        info: EcSearchProductInfo,
        position: Int,
        aweme: Aweme?,
        cardConfig: FeedEcCardConfig,
        eventData: List<Any>,
        channelInteraction: ((Boolean) -> Unit)?
    ) {
        // Only these three values are kept here; an override that skips super leaves them unset.
        this.product = info
        this.aweme = aweme
        this.position = position
    }

    /**
     * Nothing is cleared here, so the fields keep the last bind's values.
     */
    open fun recycle() {
    }
}
