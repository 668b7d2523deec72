/*
 * Inflates layout goq for a RechargeDiamondItemData row and switches its container background
 * between a selected and an unselected drawable. Every view lookup and both drawables sit behind
 * lazy holders, so nothing is resolved until it is first read.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.wallet.IWalletService
import com.ss.android.ugc.tiktok.lite.R

class HighlightViewHolder2(
    parent: ViewGroup,
    private val walletService: IWalletService
) : LayoutViewHolder<RechargeDiamondItemData>(R.layout.goq, parent) {
    private var highlightView: View? = null
    private val titleLazy = LazyFactory.lazy {
        itemView.findViewById<View>(R.id.fha)
    }
    private val containerLazy = LazyFactory.lazy {
        itemView.findViewById<View>(R.id.mrs)
    }
    private val iconLazy = LazyFactory.lazy {
        itemView.findViewById<View>(R.id.in3)
    }
    private val subtitleLazy = LazyFactory.lazy {
        itemView.findViewById<View>(R.id.r5k)
    }
    private val badgeLazy = LazyFactory.lazy {
        itemView.findViewById<ImageView>(R.id.lbr)
    }
    /**
     * Both backgrounds come from the item view's context and are the same ec7 and ec8 drawables
     * that DiamondViewHolder uses for the selected and unselected states.
     */
    private val selectedBackground = LazyFactory.lazy {
        DrawableUtils.getDrawable(itemView.context, R.drawable.ec7)
    }
    private val unselectedBackground = LazyFactory.lazy {
        DrawableUtils.getDrawable(itemView.context, R.drawable.ec8)
    }
    val priceLazy = LazyFactory.lazy {
        itemView.findViewById<View>(R.id.r__)
    }

    /**
     * true shows ec7 and false shows ec8; only the container's background is touched, and the
     * other views are left as they are.
     */
    fun setHighlighted(highlighted: Boolean) {
        val container = containerLazy.value as View

        container.background = if (highlighted) {
            selectedBackground.value
        } else {
            unselectedBackground.value
        }
    }
}
