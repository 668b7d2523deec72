/*
 * Shows a sale-rank tag only for ranks 1 to 3 and hides it for any other value. bindData reads the
 * rank from the item's duration, formats the text with lazyTextStyle, and picks an icon for the
 * rank. It fits the text to a width with fitTextOrMarquee, then either shows the container or, if
 * it is already showing a different item, restarts the marquee animator. lastRank holds the last
 * bound item so the same item is not rebound; it is cleared on hide and whenever the rank falls
 * out of range.
 */
package app.ui

import android.animation.Animator
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class HotSaleRankPresenter(layoutId: Int, viewGroup: ViewGroup) : MarqueeTextPresenter(layoutId, viewGroup) {
    @JvmField
    val rankContainer: Lazy<LinearLayout> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 569))
    @JvmField
    val rankText: Lazy<TuxTextView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 568))
    val rankIcon: Lazy<AppCompatImageView> = LazyFactory2.createDeferred(AwS556S0100000_29(this, 567))
    var lastRank: MediaInfo3? = null
    /**
     * Default width limit, used only until the first show replaces it with a value computed from
     * the layout.
     */
    var topSaleTextWidth: Float = DpConverter2.dpToPx(52)
    val tagPaddingPx: Float = DpConverter2.dpToPx(22)
    var isFirstShow: Boolean = true
    var hasRankView: Boolean = hasChildView(R.id.xnf)
    val iconWidthPx: Int = parentGroup.resources.getDimensionPixelOffset(R.dimen.tn)

    override val priority: Int
        get() = 4

    override fun createHideAnimator(): Animator = ShelfIconAnimator.createSlideAnimator(getRankContainer(), iconWidthPx)

    override fun createShowAnimator(): Animator = createMarqueeAnimator(getRankText(), getRankContainer())

    override fun isShowing(): Boolean =
        this.hasRankView && getRankContainer().isItemViewVisible() && !this.isHiding

    /**
     * Clearing lastRank on hide makes the next bindData treat any item as new.
     */
    override fun setVisible3(visible: Boolean) {
        if (this.hasRankView) {
            getRankContainer().setItemViewVisible(visible)
        }
        if (!visible) {
            this.lastRank = null
        }
    }

    override fun bindData(time: Long, list: MutableList<Animator>): AnimationResult {
        val mediaInfo = item
        val saleRank = mediaInfo?.duration ?: 0L
        val animationResult = AnimationResult()
        Logger16.log("HotSaleTagV2 show saleRank = $saleRank, isShow = ${isShowing()}")
        if (1L <= saleRank && saleRank < 4L) {
            // When the tag is showing and the item is unchanged, neither branch runs, but the
            // result is still marked handled.
            if (!isShowing()) {
                // The width is computed once. For example, with availableWidth 300, paddings 8+8
                // and margins 4+4, the limit is 276 minus tagPaddingPx, which is 44px at density
                // 2, giving 232.
                if (isFirstShow) {
                    isFirstShow = false
                    val linearLayout = getRankContainer()
                    topSaleTextWidth = (availableWidth.toFloat() - (linearLayout.paddingLeft + linearLayout.paddingRight + 
                        ((linearLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((linearLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)).toFloat()) - tagPaddingPx
                    Logger16.log("showTopSaleTag topSaleTagTextMaxWidth = $topSaleTextWidth")
                }
                // The container is set invisible before show(0L), which runs the show animator
                // that fades it in.
                ViewUtils5.applyVisibilityToView(4, getRankContainer())
                getRankText().setText(ViewUtils5.format(this.lazyTextStyle.value, *arrayOf<Any>(saleRank)))
                // Rank 2 maps to bnv and rank 3 to bnu; rank 1 and anything else map to bns.
                rankIcon.value.setImageResource(if (saleRank != 1L) {
                    if (saleRank == 2L) R.drawable.bnv else if (saleRank == 3L) R.drawable.bnu else R.drawable.bns
                } else {
                    R.drawable.bns
                })
                fitTextOrMarquee(getRankText(), topSaleTextWidth)
                show(0L)
                lastRank = item
                animationResult.animated = true
            } else if (!isSameItem(item, lastRank)) {
                val tuxTextView = getRankText()
                tuxTextView.setText(ViewUtils5.format(this.lazyTextStyle.value, *arrayOf<Any>(saleRank)))
                val appCompatImageView = rankIcon.value
                appCompatImageView.setImageResource(if (saleRank != 1L) {
                    if (saleRank == 2L) R.drawable.bnv else if (saleRank == 3L) R.drawable.bnu else R.drawable.bns
                } else {
                    R.drawable.bns
                })
                val rankTextView = getRankText()
                fitTextOrMarquee(rankTextView, topSaleTextWidth)
                // The tag is already visible, so the marquee animator is started directly rather
                // than through show.
                val marqueeAnimator = createMarqueeAnimator(rankTextView, getRankContainer())
                marqueeAnimator.start()
                lastRank = item
                animationResult.animated = true
            }
            animationResult.handled = true
            return animationResult
        }
        // A rank outside 1..3 hides the tag and leaves handled false.
        hide(true, null)
        item = null
        lastRank = null
        return animationResult
    }

    fun getRankText(): TuxTextView = this.rankText.value

    fun getRankContainer(): LinearLayout = this.rankContainer.value
}
