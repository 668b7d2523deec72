/*
 * Shows a low-stock tag made of a count and a prefix label, driven by the current item's duration
 * and visible only while that count is above zero. On a fresh show bindData measures and binds
 * both text views. When the item changes while visible, it only swaps the count text and replays
 * the reveal, so the width measured at show time stays in force. Like the other tags it records
 * lastCount to detect changes and works out its text width limit once. The show animation plays
 * the container's enter motion before fading in the label and revealing the count.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class LowStockTag(
    layoutId: Int,
    parent: ViewGroup,
) : TagBase(layoutId, parent) {
    /**
     * Cleared on the first fresh show so the width limit is computed once per instance.
     */
    private var firstShow: Boolean = true
    /**
     * Last rendered item; compared with the current one and reset to null on hide.
     */
    private var lastCount: MediaInfo3? = null
    private var maxTextWidth: Float = DpConverter2.dp(56)
    private val extraWidth: Float = DpConverter2.dp(26)
    private val marginPx: Int = this.context.resources.getDimensionPixelOffset(R.dimen.tn)
    private val layoutHolder = LazyFactory2.defer(AwS556S0100000_29(this, 580))
    private val primaryText = LazyFactory2.defer(AwS556S0100000_29(this, 579))
    private val secondaryText = LazyFactory2.defer(AwS556S0100000_29(this, 578))
    /**
     * Read once; gates isShowing, setVisible3 and the hide call in bindData.
     */
    private var hasView: Boolean = this.hasChildView(R.id.n82)

    override val priority: Int
        get() = 3

    override val isShowing: Boolean
        get() = this.hasView && FadeableTaggedView.isViewVisible(this.getLayoutView()) && !this.isHiding()

    override fun setVisible3(visible: Boolean) {
        if (this.hasView) {
            FadeableTaggedView.setViewVisible(this.getLayoutView(), visible)
        }
        if (!visible) {
            this.lastCount = null
        }
    }

    override fun bindData(time: Long, items: List<Animator>): AnimationResult {
        val currentItem = this.item
        // A missing item maps to 0, so no item and a zero count both take the hide path.
        val leftCount = currentItem?.duration ?: 0L
        val result = AnimationResult()
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LowStockTag show leftCount = ").append(leftCount).append(", isShow = ").append(this.isShowing)))
        if (leftCount > 0L) {
            if (!this.isShowing) {
                if (this.firstShow) {
                    this.firstShow = false
                    // Width left for the text once the container's padding and margins are taken off
                    val layoutView = this.getLayoutView()
                    var paddingStart = layoutView.paddingStart + layoutView.paddingEnd
                    val layoutParams = layoutView.layoutParams
                    paddingStart += if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
                    val layoutParams2 = layoutView.layoutParams
                    val totalWidth = paddingStart + if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2.marginEnd else 0
                    // Same derivation as the other tags: availableWidth 300 with 24 of padding and
                    // margins and extraWidth 26 leaves 250.
                    this.maxTextWidth = this.availableWidth - totalWidth - this.extraWidth
                    Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showLowStockTag lowStockTagTextMaxWidth = ").append(this.maxTextWidth)))
                }
                ViewUtils5.setInvisible(4, this.getLayoutView())
                val layoutView = this.getLayoutView()
                val primaryHolder = this.primaryText.value as TuxTextView
                val secondaryHolder = this.secondaryText.value as TuxTextView
                // There is no 999+ cap here: 7 becomes "7" plus one non-breaking space, and 1500
                // is shown in full.
                val primaryTextContent = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(leftCount).append('\u00A0'))
                val primaryLabel = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append("\u00A0\u00A0"))
                val maxWidth = this.maxTextWidth
                // The count view is passed first and the label view second, so the measured layout
                // treats the count as the leading text.
                val layoutResult = TagTextMeasurer.measureText(
                    this.context,
                    maxWidth,
                    secondaryHolder,
                    primaryHolder,
                    primaryTextContent,
                    primaryLabel
                )
                // Both views get the width measured above.
                secondaryHolder.LJJJJ((layoutResult.first as Number).toFloat())
                primaryHolder.LJJJJ((layoutResult.first as Number).toFloat())
                secondaryHolder.text = primaryTextContent
                primaryHolder.text = primaryLabel
                // Only the label view is ellipsized, so a long prefix is cut rather than the
                // number.
                primaryHolder.ellipsize = TextUtils.TruncateAt.END
                layoutView.requestLayout()
                this.show(0L)
                this.lastCount = this.item
                result.changed = true
            } else if (!AtmosphereItemPresenter.isSameItem(this.item, this.lastCount)) {
                // A changed item keeps the earlier measured width; only the text is set and layout
                // requested.
                val countText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(leftCount).append('\u00A0'))
                (this.secondaryText.value as TextView).setText(countText)
                this.getLayoutView().requestLayout()
                // The reveal sets the count view to zero alpha, then plays fade and bounce
                // together.
                val revealAnim = TagBase.createRevealAnimator(this.secondaryText.value as TuxTextView)
                revealAnim.start()
                this.lastCount = this.item
                result.changed = true
            }
            result.consumed = true
            return result
        } else {
            // Hides only when the container exists, unlike the other tags, which always call hide.
            if (this.hasView) {
                this.hide(true, null)
            }
            // Clearing both fields sends the next positive count through the fresh-show branch.
            this.item = null
            this.lastCount = null
            return result
        }
    }

    public override fun createShowAnimator(): Animator {
        val layoutView = this.getLayoutView()
        val primaryView = this.primaryText.value as TuxTextView
        val secondaryView = this.secondaryText.value as TuxTextView
        ViewUtils5.setVisibility(0, layoutView)
        ViewUtils5.showView(primaryView, 0)
        ViewUtils5.setAlpha(primaryView, 0.0f)
        val fadeAnim3 = ShelfIconAnimator.createTextFadeAnimator(primaryView, null, 14)
        val animatorSet = AnimatorSet()
        // The enter animator runs first; the label fade and count reveal then play together.
        animatorSet.play(fadeAnim3).with(TagBase.createRevealAnimator(secondaryView)).after(ShelfIconAnimator.createEnterAnimator(layoutView, this.marginPx, null, 12))
        return animatorSet
    }

    public override fun createHideAnimator(): Animator {
        val layoutView = this.getLayoutView()
        return ShelfIconAnimator.createExitAnimator(layoutView, this.marginPx)
    }

    private fun getLayoutView(): LinearLayout {
        return this.layoutHolder.value as LinearLayout
    }
}
