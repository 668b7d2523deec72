/*
 * Shows a low-stock tag inside a FrameLayout: a count text followed by the sold label, sized to
 * fit a width measured from the inner wrapper. prepareAnimations hides the tag when there is no
 * positive count and lays it out and shows it when it is off screen. Otherwise it only swaps the
 * count text with a fade, and only when the tag changed. shownTag holds the last tag shown and is
 * cleared by setVisible(false).
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R

/**
 * 低库存frame
 */
class LowStockFrameTag(index: Int, container: ViewGroup) : TagAnimationBase(index, container) {

    private val tagMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.tm)

    private val containerView by lazyUnsafe {
        getView<FrameLayout>(R.id.n7z)
    }

    /**
     * Inner layout that holds both texts; its padding and margins set the text width, and it is
     * the view re-laid out by setTagTexts.
     */
    private val wrapperView by lazyUnsafe {
        getView<ViewGroup>(R.id.n80)
    }

    private val primaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.n89)
    }
    private val secondaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.n84)
    }
    private var maxTextWidth = DpConverter.dpToPx(56).toFloat()

    private var firstShow = true
    /**
     * Checked against this id rather than the container's; when it is absent, setVisible skips the
     * container and isShowing stays false.
     */
    private var enabled = hasChildView(R.id.n81)

    override fun createShowAnimator(): Animator {
        return ShelfIconAnimatorV2.createSlideAnimator(containerView, tagMargin)
    }

    override fun createHideAnimator(): Animator {
        return createTextSlideAnimator(containerView, primaryText, secondaryText)
    }

    override val priority: Int
        get() = 3

    override fun isShowing(): Boolean {
        return enabled && containerView.isViewVisible() && !isHiding
    }

    private var shownTag: AtmosphereTag? = null

    override fun setVisible(isVisible: Boolean) {
        if (enabled)
            containerView.setViewVisible(isVisible)
        if (!isVisible) {
            shownTag = null
        }
    }

    override fun prepareAnimations(
        totalDuration: Long,
        animators: MutableList<Animator>,
    ): TagAnimationResult {
        val targetTag = tag
        // A missing tag counts as 0, so it is hidden just like an empty stock.
        val leftCount = targetTag?.count ?: 0L
        val result = TagAnimationResult()
        Logger.log("LowStockTag show leftCount = $leftCount, isShow = ${isShowing()}")
        if (leftCount <= 0) {
            hide(immediate = true)
            tag = null
            shownTag = null
            return result
        }
        if (!isShowing()) {
            if (firstShow) {
                firstShow = false
                val tagView = wrapperView
                val paddings = tagView.paddingStart + tagView.paddingEnd
                val margins =
                    ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                            ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                // Measured once from the wrapper, with no extra text padding; for example 300 - 16
                // - 8 leaves 276px. Later shows reuse this value.
                maxTextWidth = availableWidth - paddings - margins.toFloat()
            }
            // Kept invisible while the texts and margin are set; then show(0L) reveals it.
            setFrameLayoutVisibility(View.INVISIBLE, containerView)
            // The top margin comes from tagStrategy and is applied on each fresh show, not on
            // count updates.
            setTopMargin(tagStrategy.marginTop, containerView)
            setTagTexts(
                wrapper = wrapperView,
                primaryText = primaryText,
                secondaryText = secondaryText,
                secondaryTextString = "$leftCount\u00a0",
                primaryTextString = "$labelText\u00a0\u00a0",
                maxWidth = maxTextWidth,
                primaryMaxFontSizeSp = 13,
                primaryMinFontSizeSp = 9
            )
            show(0L)
            shownTag = tag
            result.animationPrepared = true
        } else if (!isSameTag(tag, shownTag)) {
            // Only the count changes, so the label keeps its fitted size and the new count is not
            // re-fitted to maxTextWidth.
            secondaryText.text = "$leftCount\u00a0"
            createTextFadeAnimator(secondaryText).start()
            shownTag = tag
            result.animationPrepared = true
        }

        result.isShow = true
        return result
    }

    override val marginOffset: Int
        get() = tagMargin
}
