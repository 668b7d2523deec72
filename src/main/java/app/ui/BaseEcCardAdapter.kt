/*
 * Base for the feed e-commerce card lists: it keeps the product list, card config and style, binds
 * each row's holder with its product, and tracks each row's image load result in states. The
 * attached RecyclerView is held from attach until detach so that subclasses can look up laid-out
 * holders in notifyVisibleHolders. The base reportExposure sends show events for every counted
 * row.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle.FeedEcCardContentProductStyle
import com.ss.android.ugc.aweme.feed.model.Aweme

abstract class BaseEcCardAdapter<VH : ProductCardViewHolder4>(
    val aweme: Aweme,
    val config: FeedEcCardConfig,
    val productList: List<EcSearchProductInfo>,
    val contentStyle: FeedEcCardContentProductStyle,
    val loadingCallback: ((isLinear: Boolean) -> Unit)?
) : BaseRecyclerAdapter<VH>() {

    open fun notifyVisibleHolders(firstVisibleItemPosition: Int?) {

    }

    /**
     * Sized from itemCount once, at construction, with one LOADING entry per shown row; bind
     * callbacks later replace entries by position.
     */
    val states = MutableList(itemCount) {
        CheckState2.LOADING
    }
    var recyclerView: RecyclerView? = null

    open fun reportExposure() {
        // Each row sends two events. The flag picks the first event name, and the second name is
        // the same in both branches.
        for (i in 0 until itemCount) {
            val productInfo = ListProtector.get(productList, i)
            if (ExpFlagChecker.isEnabled()) {
                EcCardEventReporter.reportProductClick("tiktokec_product_show", i, aweme, config, productInfo)
                EcCardEventReporter.reportProductShow("tiktokec_button_show", i, aweme, config, productInfo)
            } else {
                EcCardEventReporter.reportProductClick("tiktokec_module_show", i, aweme, config, productInfo)
                EcCardEventReporter.reportProductShow("tiktokec_button_show", i, aweme, config, productInfo)
            }
        }
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        // The holder also gets the ids of every product, with null ids dropped. The callback marks
        // the row ERROR when no bitmap arrived and SUCCESS otherwise.
        holder.bind(ListProtector.get(productList, position), position, aweme, config, productList.mapNotNull { it.productId }) {
                bitmap, _ ->
            states[position] = if (bitmap == null) CheckState2.ERROR else CheckState2.SUCCESS
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
