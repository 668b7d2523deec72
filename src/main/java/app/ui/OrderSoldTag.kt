/*
 * Shows a sold-count tag with an icon, a prefix label and an optional formatted number, and relies
 * on BaseBadgeAnimator helpers to lay out and animate the texts. The number is the current item's
 * duration. Zero keeps the tag with no number; a missing item maps to -1 and hides it. bindData
 * follows the same three paths as the other count tags, fresh show, update in place, or hide,
 * comparing the current item with lastCount. The show animation and createAnimatorListener each
 * attach a listener built from this instance.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29
import Y.ALAdapterS24S0100000_29

class OrderSoldTag(
    layoutId: Int,
    parent: ViewGroup
) : BaseBadgeAnimator(layoutId, parent) {
    /**
     * Cleared on the first fresh show so the width limit is computed once per instance.
     */
    private var firstShow: Boolean = true
    /**
     * Last rendered item; compared with the current one and reset to null on hide or invisibility.
     */
    private var lastCount: MediaInfo3? = null
    private var maxTextWidth: Float = DpConverter2.dp(54)
    /**
     * Taken out of maxTextWidth and passed to animateSlide.
     */
    private val extraWidth: Float = DpConverter2.dp(24)
    /**
     * Passed to bindTexts alongside the width limit.
     */
    private val gapWidth: Float = DpConverter2.dp(16)
    private val marginPx: Int = this.context.resources.getDimensionPixelOffset(R.dimen.tn)
    private val layoutHolder = LazyFactory2.defer(AwS556S0100000_29(this, 583))
    private val iconView = LazyFactory2.defer(AwS556S0100000_29(this, 582))
    private val countView = LazyFactory2.defer(AwS556S0100000_29(this, 584))
    /**
     * The view returned by getLabelView; it is the one re-animated whenever the number changes.
     */
    private val soldLabel = LazyFactory2.defer(AwS556S0100000_29(this, 581))
    private val valueView = LazyFactory2.defer(AwS556S0100000_29(this, 586))
    /**
     * Read once at construction; gates isShowing and setVisible3.
     */
    private var hasView: Boolean = this.hasChildView(R.id.p5l)

    override val priority: Int
        get() = 1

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
        // A missing item yields -1, the only value that hides the tag; zero shows it without a
        // number.
        val soldCount = currentItem?.duration ?: -1L
        val result = AnimationResult()
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showOrderSoldTag show soldCount = ").append(soldCount).append(", isShow = ").append(this.isShowing)))
        if (soldCount >= 0L) {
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
                    // availableWidth 300, padding and margins totalling 24, and extraWidth 24 give
                    // a limit of 252.
                    this.maxTextWidth = this.availableWidth - totalWidth - this.extraWidth
                    Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showOrderSoldTag orderSoldTagTextMaxWidth = ").append(this.maxTextWidth)))
                }
                ViewUtils5.setInvisible(4, this.getLayoutView())
                // Zero leaves the number empty, so bindTexts lays out only the prefix.
                val countText = if (soldCount > 0L) {
                    BaseBadgeAnimator.formatBadgeCount(soldCount)
                } else {
                    ""
                }
                // Binds the icon, both text views and the value view in one call, spacing them
                // with gapWidth.
                this.bindTexts(
                    this.getLayoutView(),
                    this.iconView.value as AppCompatImageView,
                    this.getCountView(),
                    this.valueView.value as TuxTextView,
                    this.getLabelView(),
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                    countText,
                    this.maxTextWidth,
                    this.gapWidth
                )
                this.show(0L)
                this.lastCount = this.item
                result.changed = true
            } else if (!AtmosphereItemPresenter.isSameItem(this.item, this.lastCount)) {
                if (soldCount > 0L) {
                    // With no recorded item neither branch runs, yet the new item is still stored
                    // below.
                    this.lastCount?.let { lastItem ->
                        if (lastItem.duration <= 0L) {
                            this.animateSlide(
                                this.getLayoutView(),
                                this.getCountView(),
                                this.getLabelView(),
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                                BaseBadgeAnimator.formatBadgeCount(soldCount),
                                this.maxTextWidth,
                                this.extraWidth
                            )
                        } else {
                            // Number to number: the texts are rebound, then only the number view
                            // replays its entrance animation.
                            this.bindTexts(
                                this.getLayoutView(),
                                this.iconView.value as AppCompatImageView,
                                this.getCountView(),
                                this.valueView.value as TuxTextView,
                                this.getLabelView(),
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                                BaseBadgeAnimator.formatBadgeCount(soldCount),
                                this.maxTextWidth,
                                this.gapWidth
                            )
                            // Starts at once, independent of any show animation.
                            val fadeAnim = this.createEntranceAnimator(this.getLabelView())
                            fadeAnim.start()
                        }
                    }
                } else {
                    val lastItem = this.lastCount
                    // Number to zero: the slide runs with an empty number; zero to zero does
                    // nothing on screen.
                    if (lastItem != null && lastItem.duration > 0L) {
                        this.animateSlide(
                            this.getLayoutView(),
                            this.getCountView(),
                            this.getLabelView(),
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                            "",
                            this.maxTextWidth,
                            this.extraWidth
                        )
                    }
                }
                result.changed = true
                this.lastCount = this.item
            }
            // Consumed whenever a count exists, even if nothing changed.
            result.consumed = true
            return result
        } else {
            // Clearing item and lastCount makes the next count start from the fresh-show branch.
            this.hide(true, null)
            this.item = null
            this.lastCount = null
            return result
        }
    }

    /**
     * The enter motion plays first; the count view's fade follows, together with the label's
     * entrance when the number is positive.
     */
    public override fun createShowAnimator(): Animator {
        val layoutView = this.getLayoutView()
        val countTextView = this.getCountView()
        val labelTextView = this.getLabelView()
        val animatorSet = AnimatorSet()
        val enterAnim = ShelfIconAnimator.createEnterAnimator(layoutView, this.marginPx, null, 12)
        val builder = animatorSet.play(enterAnim)
        ViewUtils5.showView(countTextView, 0)
        ViewUtils5.setAlpha(countTextView, 0.0f)
        // Unlike the other tags, this fade passes an explicit 200L.
        val fadeAnim2 = ShelfIconAnimator.createTextFadeAnimator(countTextView, 200L, 12)
        val currentItem = this.item
        val animator: Animator = if (currentItem != null && currentItem.duration > 0L) {
            val labelAnim = this.createEntranceAnimator(labelTextView)
            val entranceSet = AnimatorSet()
            entranceSet.play(fadeAnim2).with(labelAnim)
            entranceSet
        } else {
            fadeAnim2
        }
        builder.before(animator)
        // Attached to the whole set, so the listener sees the start and end of the full show
        // sequence rather than of one step.
        animatorSet.addListener(ALAdapterS24S0100000_29(this, 18))
        return animatorSet
    }

    public override fun createHideAnimator(): Animator {
        return ShelfIconAnimator.createExitAnimator(this.getLayoutView(), this.marginPx)
    }

    public override fun createAnimatorListener(): AnimatorListenerAdapter {
        // Returns a new listener bound to this instance on every call.
        return ALAdapterS24S0100000_29(this, 19)
    }

    private fun getLayoutView(): LinearLayout {
        return this.layoutHolder.value as LinearLayout
    }

    private fun getCountView(): TuxTextView {
        return this.countView.value as TuxTextView
    }

    private fun getLabelView(): TuxTextView {
        return this.soldLabel.value as TuxTextView
    }
}
