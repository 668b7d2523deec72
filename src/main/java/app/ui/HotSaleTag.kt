/*
 * Shows a tag made of a prefix label and an optional number taken from the current item's
 * duration, with numbers above 999 capped by CountTagBase.formatCount. On each bindData call it
 * compares the current item with lastCount, the item it last rendered, and then shows the tag
 * fresh, updates it in place with an animation, or hides it. The text width limit is worked out
 * once, on the first show, and reused for every later measure. The show and hide animators move
 * the container offset by marginPx. hasView decides whether any visibility check or change touches
 * the container.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

class HotSaleTag(
    layoutId: Int,
    parent: ViewGroup,
) : CountTagBase(layoutId, parent) {
    /**
     * Cleared on the first fresh show so the width calculation runs once per instance, even if the
     * tag is later hidden and shown again.
     */
    private var firstShow: Boolean = true
    /**
     * Item most recently rendered, compared with the current item to tell a new count from a
     * repeat; reset to null whenever the tag is hidden.
     */
    private var lastCount: MediaInfo3? = null
    /**
     * Fallback width, used until the first show replaces it with a value derived from
     * availableWidth.
     */
    private var maxTextWidth: Float = DpConverter2.dp(54)
    /**
     * Kept out of maxTextWidth and also handed to bindTextAnimated for the slide layout.
     */
    private val extraWidth: Float = DpConverter2.dp(30)
    private val marginPx: Int = this.context.resources.getDimensionPixelOffset(R.dimen.tn)
    private val layoutHolder = LazyFactory2.defer(AwS556S0100000_29(this, 574))
    private val primaryText = LazyFactory2.defer(AwS556S0100000_29(this, 575))
    private val secondaryText = LazyFactory2.defer(AwS556S0100000_29(this, 572))
    /**
     * Read once at construction; without that child view isShowing stays false and setVisible3
     * leaves the layout untouched.
     */
    private var hasView: Boolean = this.hasChildView(R.id.jd1)

    override val priority: Int
        get() = 2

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

    /**
     * Returns consumed for any count of zero or more; only a missing item, mapped to -1, takes the
     * hide path.
     */
    override fun bindData(time: Long, items: List<Animator>): AnimationResult {
        val currentItem = this.item
        val hotCount = currentItem?.duration ?: -1L
        val result = AnimationResult()
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showHotSaleTag show hotCount = ").append(hotCount).append(", isShow = ").append(this.isShowing)))
        if (hotCount >= 0L) {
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
                    // For example, availableWidth 300, padding 8 + 8, margins 4 + 4 and extraWidth
                    // 30 give 300 - 24 - 30 = 246.
                    this.maxTextWidth = this.availableWidth - totalWidth - this.extraWidth
                    Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showHotSaleTag hotSaleTagTextMaxWidth = ").append(this.maxTextWidth)))
                }
                ViewUtils5.setInvisible(4, this.getLayoutView())
                // For example, 42 becomes "42" followed by two non-breaking spaces, and 1500
                // becomes "999+" with the same gap; zero leaves the count view empty.
                val countText = if (hotCount > 0L) {
                    CountTagBase.formatCount(hotCount)
                } else {
                    ""
                }
                // Both text views get the same measured width, and the prefix view is ellipsized
                // at the end when it does not fit.
                this.bindText(
                    this.getLayoutView(),
                    this.primaryText.value as TuxTextView,
                    this.getCountView(),
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                    countText,
                    this.maxTextWidth,
                    12,
                    9
                )
                this.show(0L)
                this.lastCount = this.item
                result.changed = true
            } else if (!AtmosphereItemPresenter.isSameItem(this.item, this.lastCount)) {
                if (hotCount > 0L) {
                    // With no recorded item neither branch runs, but the new item is still stored
                    // below.
                    this.lastCount?.let { lastItem ->
                        if (lastItem.duration > 0L) {
                            this.bindText(
                                this.getLayoutView(),
                                this.primaryText.value as TuxTextView,
                                this.getCountView(),
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                                CountTagBase.formatCount(hotCount),
                                this.maxTextWidth,
                                12,
                                9
                            )
                            val fadeAnim = CountTagBase.createFadeAnimator(this.getCountView())
                            fadeAnim.start()
                        } else {
                            // Zero to a number: the container slides to its new width first, then
                            // the count fades in.
                            this.bindTextAnimated(
                                this.getLayoutView(),
                                this.primaryText.value as TuxTextView,
                                this.getCountView(),
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append('\u00A0')),
                                CountTagBase.formatCount(hotCount),
                                this.maxTextWidth,
                                12,
                                9,
                                this.extraWidth
                            )
                        }
                    }
                } else {
                    val lastItem = this.lastCount
                    // Number to zero: the count plays its exit animation, then the container
                    // slides; zero to zero changes nothing on screen.
                    if (lastItem != null && lastItem.duration > 0L) {
                        this.bindTextAnimated(
                            this.getLayoutView(),
                            this.primaryText.value as TuxTextView,
                            this.getCountView(),
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.prefixText.value as String).append("\u00A0\u00A0")),
                            "",
                            this.maxTextWidth,
                            12,
                            9,
                            this.extraWidth
                        )
                    }
                }
                result.changed = true
                this.lastCount = this.item
            }
            // Set whenever a count exists, even if nothing changed.
            result.consumed = true
            return result
        } else {
            // Clearing both item and lastCount makes the next item start from the fresh-show
            // branch.
            this.hide(true, null)
            this.item = null
            this.lastCount = null
            return result
        }
    }

    /**
     * The container's enter motion plays first; afterwards the prefix fades in, together with the
     * count when the count is positive.
     */
    public override fun createShowAnimator(): Animator {
        val layoutView = this.getLayoutView()
        val primaryView = this.primaryText.value as TuxTextView
        val countView = this.getCountView()
        val animatorSet = AnimatorSet()
        val enterAnim = ShelfIconAnimator.createEnterAnimator(layoutView, this.marginPx, null, 12)
        val builder = animatorSet.play(enterAnim)
        // The prefix starts at zero alpha so the fade begins from invisible.
        ViewUtils5.showView(primaryView, 0)
        ViewUtils5.setAlpha(primaryView, 0.0f)
        val fadeAnim2 = ShelfIconAnimator.createTextFadeAnimator(primaryView, null, 14)
        val currentItem = this.item
        val animator: Animator = if (currentItem != null && currentItem.duration > 0L) {
            val entranceAnim = CountTagBase.createFadeAnimator(countView)
            val entranceSet = AnimatorSet()
            entranceSet.play(fadeAnim2).with(entranceAnim)
            entranceSet
        } else {
            fadeAnim2
        }
        builder.before(animator)
        return animatorSet
    }

    public override fun createHideAnimator(): Animator {
        return ShelfIconAnimator.createExitAnimator(this.getLayoutView(), this.marginPx)
    }

    private fun getLayoutView(): LinearLayout {
        return this.layoutHolder.value as LinearLayout
    }

    private fun getCountView(): TuxTextView {
        return this.secondaryText.value as TuxTextView
    }
}
