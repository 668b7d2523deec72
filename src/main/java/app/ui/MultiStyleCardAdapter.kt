/*
 * Adapter for the single-card and multi-style product cards. It shows at most six products,
 * chooses the row layout from the config's card type, and builds one holder type that also
 * receives this card's position, parent group and index, bitmap and has-more callbacks. Exposure
 * events are sent only for the SINGLE_CARD4 layout, and only the holder at the first visible
 * position is told it is shown.
 */
package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle.FeedEcCardContentProductStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class MultiStyleCardAdapter(
    aweme: Aweme,
    config: FeedEcCardConfig,
    productList: List<EcSearchProductInfo>,
    contentStyle: FeedEcCardContentProductStyle,
    loadingCallback: (isLinear: Boolean) -> Unit,
    val position: Int,
    val parentGroup: ViewGroup,
    val indexCallback: ((index: Int) -> Int),
    val bitmapCallback: ((index: Int, bitmap: Bitmap) -> Unit),
    val hasMoreCallback: (() -> Boolean),
) : BaseEcCardAdapter<ProductCardViewHolder4>(
    aweme, config, productList, contentStyle, loadingCallback
) {
    override fun reportExposure() {
        // Other layouts send no exposure at all, because the base version is not called.
        if (EcCardUtils.getCardLayoutType(config) == CardLayoutType.SINGLE_CARD4) {
            for (index in 0 until itemCount) {
                val productInfo = ListProtector.get(productList, index)
                EcCardEventReporter.reportProductEvent("tiktokec_module_show", index, aweme, config, productInfo) { productInfo }
            }
        }
    }

    /**
     * Only the holder at the given position, or at row 0 when that is null, gets onCardShow. A
     * missing holder, or one of another type, is ignored.
     */
    override fun notifyVisibleHolders(firstVisibleItemPosition: Int?) {
        ((recyclerView?.findViewHolderForAdapterPosition(firstVisibleItemPosition ?: 0) as? ProductCardViewHolder4))?.onCardShow()
    }

    override fun getItemCount(): Int {
        // For example, 9 products give 6 rows and 4 products give 4.
        return min(productList.size, 6)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder4 {
        val cardType = EcCardUtils.getCardLayoutType(config)
        // SINGLE_CARD3 and SINGLE_CARD4 have their own layouts, and every other type uses bry.
        val layoutId = when (cardType) {
            CardLayoutType.SINGLE_CARD3 -> R.layout.brz
            CardLayoutType.SINGLE_CARD4 -> R.layout.bs0
            else -> R.layout.bry
        }
        // Inflated with attachToRoot false, so the view normally has no parent at this point.
        val view = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(parent.context), layoutId, parent, false)
        val holder = EcSingleCardProductViewHolder(view, position, cardType, contentStyle, parentGroup, indexCallback, bitmapCallback, hasMoreCallback)
        try {
            holder.itemView?.setTag(R.id.ec2, RecyclerTagHelper.tagFor(parent))
        } catch (e: Throwable) {
            // tagging must not break holder creation
        }
        // Row views are tagged with the hash code of the parent they were created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView rejects a new holder whose item view is already attached, so such a
            // view is logged and detached here unless the setting turns this off. The setting
            // defaults to true, and it is also taken as true when it can't be read.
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
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EcSingleCardProductViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // detach an item view that already has a parent
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the check is logged and reported, and the holder is still returned.
            ExceptionLogger.log(e)
            ExceptionMonitor.report(e)
        }
        // Records the class of the most recently created holder.
        ViewHolderCreateTracker.lastHolderName = EcSingleCardProductViewHolder::class.java.name
        return holder
    }
}
