/*
 * Adapter for the linear product card. It shows at most three products in one layout and decides,
 * when each holder is created, whether to show the promotion style, using the card data stored for
 * the feed item. Before its exposure events it reports when the config's content type isn't the
 * linear code 1. On each show it tells every laid-out holder that it is shown.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle.FeedEcCardContentProductStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class ProductCardAdapter3(
    aweme: Aweme,
    config: FeedEcCardConfig,
    productList: List<EcSearchProductInfo>,
    contentStyle: FeedEcCardContentProductStyle,
    loadingCallback: (isLinear: Boolean) -> Unit,
    val visibilityCallback: (position: Int, visible: Boolean) -> Unit,
    val hasMoreCallback: () -> Boolean,
) : BaseEcCardAdapter<ProductCardViewHolder4>(
    aweme, config, productList, contentStyle, loadingCallback
) {
    override fun reportExposure() {
        // Content type 1 is the code that getCardLayoutType maps to LINEAR.
        EcCardUtils.reportWrongType(config, aweme, 1)
        super.reportExposure()
    }

    override fun notifyVisibleHolders(firstVisibleItemPosition: Int?) {
        // The given position is ignored. Each row up to itemCount whose holder is currently laid
        // out gets onCardShow.
        for (i in 0 until itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            if (holder is ProductCardViewHolder4) {
                holder.onCardShow()
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 products give 3 rows.
        return min(productList.size, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder4 {
        val view = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(parent.context), R.layout.brw, parent, false)
        // Both values come from the same stored card data, which is read twice.
        val searchCardData = EcCardDataStore.of(aweme).getCardData()?.searchCardData
        val cardConfig = EcCardDataStore.of(aweme).getCardData()?.cardConfig
        // promotion is shown when any product has a discount text it may display
        var showPromotion = false
        // Only promotion style 1 enables the scan. The scan covers the whole product list,
        // including products past the three shown, and stops at the first one that has display
        // text and passes shouldShowPromotion. For example, if the second product qualifies, the
        // third is never checked. The result depends on the whole list rather than the row, so
        // every holder created from unchanged stored data gets the same flag.
        if (searchCardData != null && searchCardData.cardPromotionStyle == 1) {
            for (productInfo in productList) {
                val text = productInfo.discountStyle?.ecomFeedQrec?.text
                if (TextCheckUtils.hasText(text)) {
                    if (EcPromotionHelper.shouldShowPromotion(productInfo, cardConfig)) {
                        showPromotion = true
                        break
                    }
                }
            }
        }
        val holder = EcProductCardViewHolder(
            view, contentStyle, visibilityCallback, hasMoreCallback, showPromotion,
        )
        try {
            // Tag failures are swallowed so that the holder is still created.
            holder.itemView?.setTag(R.id.ec2, RecyclerTagHelper.tagFor(parent))
        } catch (e: Throwable) {
            // tagging must not break holder creation
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A view that already has a parent would make RecyclerView fail. Unless the
            // crash-catch setting is false, the case is logged and the view is removed from that
            // parent.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default when the setting can't be read
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer().append("onCreateViewHolder getParent() != null crash hook,")
                            .append(" holder ").append(EcProductCardViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    // detach an item view that already has a parent
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in this check are only logged and reported; they don't stop holder
            // creation.
            ExceptionLogger.log(e)
            ExceptionMonitor.report(e)
        }
        // Remembers the holder class that was created last.
        ViewHolderCreateTracker.lastHolderName = EcProductCardViewHolder::class.java.name
        return holder
    }
}
