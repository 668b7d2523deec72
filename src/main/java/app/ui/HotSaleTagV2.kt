/*
 * Shows a sale-rank badge only while the bound tag's count is 1, 2 or 3, and hides it for any
 * other count. prepareAnimations reads the rank, sets the formatted text and a rank-specific icon,
 * fits or marquees the text via fitTextOrMarquee, and then either shows the container or restarts
 * the marquee. saleTag holds the last tag that was shown, so an unchanged tag causes no redraw.
 */
package app.ui

import android.animation.Animator
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class HotSaleTagV2(layoutRes: Int, parent: ViewGroup) : BaseSaleTag(layoutRes, parent) {

    /**
     * Each lazy resolves its view on first access, and the getters cast it to the needed type.
     */
    val containerLazy = LazyValues.create(AwS556S0100000_29(this, 628))
    val container: LinearLayout get() = containerLazy.value as LinearLayout
    val textViewLazy = LazyValues.create(AwS556S0100000_29(this, 626))
    val textView: TuxTextView get() = textViewLazy.value as TuxTextView
    val iconLazy = LazyValues.create(AwS556S0100000_29(this, 623))
    val tagOffset = rootView.resources.getDimensionPixelOffset(R.dimen.tn)
    val tagEndSpacing = Dimens.dpToPx(22)
    var saleTag: AtmosphereTag? = null
    /**
     * Starts at 52dp and is replaced once, on the first show, by the width computed in
     * prepareAnimations.
     */
    var topSaleMaxWidth = Dimens.dpToPx(52)
    var showInverted = hasChildView(R.id.xnf)
    var firstShow = true

    override fun createShowAnimator(): Animator = ShelfIconAnimatorV2.createTagShowAnimator(container, tagOffset)

    override fun createHideAnimator(): Animator = createMarqueeAnimator(textView, container)

    override fun getPriority(): Int = 4

    /**
     * Requires showInverted, which is set from hasChildView(R.id.xnf), a visible container and no
     * hide in progress.
     */
    override fun isShowing(): Boolean = showInverted && TagViewUtils.isViewVisible(container) && !isHiding()

    override fun setVisible4(visible: Boolean) {
        if (showInverted) TagViewUtils.setViewVisible(container, visible)
        // Clearing saleTag means a later isSameTag check cannot match the tag shown before the
        // hide.
        if (!visible) saleTag = null
    }

    override fun getTagMargin(): Int = tagOffset

    override fun prepareAnimations(now: Long, changed: MutableList<Animator>): TagAnimationResult {
        val sale = tag
        // A null tag or count becomes 0, which falls outside 1..3 and takes the hide path.
        val rank = sale?.count?.toLong() ?: 0L
        val result = TagAnimationResult()
        PaymentLogger2.log("HotSaleTagV2 show saleRank = $rank, isShow = ${isShowing()}")
        if (rank in 1..3) {
            if (!isShowing()) {
                if (firstShow) {
                    firstShow = false
                    // Example: availableWidth 200, padding 8+8, margins 4+4 and tagEndSpacing 66px
                    // give a max width of 200-24-66 = 110.
                    var spacing = container.paddingLeft + container.paddingRight
                    val lp = container.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) spacing += lp.marginStart
                    val lp2 = container.layoutParams
                    if (lp2 is ViewGroup.MarginLayoutParams) spacing += lp2.marginEnd
                    topSaleMaxWidth = (availableWidth - spacing - tagEndSpacing)
                    PaymentLogger2.log("showTopSaleTag topSaleTagTextMaxWidth = $topSaleMaxWidth")
                }
                ViewUtils2.setVisibilityOf(4, container)
                textView.text = ViewUtils2.formatText(rankFormat.value as String, *arrayOf<Any?>(rank))
                (iconLazy.value as AppCompatImageView).setImageResource(when (rank.toInt()) {
                    2 -> R.drawable.bnv
                    3 -> R.drawable.bnu
                    else -> R.drawable.bns
                })
                fitTextOrMarquee(textView, topSaleMaxWidth)
                show(0L)
                saleTag = tag
                result.animated = true
            } else if (!AtmosphereTagPresenter.isSameTag(tag, saleTag)) {
                textView.text = ViewUtils2.formatText(rankFormat.value as String, *arrayOf<Any?>(rank))
                (iconLazy.value as AppCompatImageView).setImageResource(when (rank.toInt()) {
                    2 -> R.drawable.bnv
                    3 -> R.drawable.bnu
                    else -> R.drawable.bns
                })
                fitTextOrMarquee(textView, topSaleMaxWidth)
                createMarqueeAnimator(textView, container).start()
                saleTag = tag
                result.animated = true
            }
            // visible is true for any rank from 1 to 3, but animated is set only when the text was
            // updated.
            result.visible = true
            return result
        }
        hide(true)
        tag = null
        saleTag = null
        return result
    }
}
