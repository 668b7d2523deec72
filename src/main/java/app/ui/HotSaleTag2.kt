/*
 * Shows a sold-count tag in a LinearLayout: a count text beside a label text, both sized to fit a
 * width that is measured once. prepareAnimations is the entry point. It reads the current tag's
 * count and hides the view when the count is negative. When the view is off screen, it lays the
 * texts out and shows them. When the view is already on screen, it compares the new count with the
 * count of shownTag and chooses between an in-place relayout and a collapse animation. shownTag
 * records the last tag laid out and is cleared whenever setVisible(false) runs.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R

/**
 * 热销
 */

class HotSaleTag2(index: Int, container: ViewGroup) : TagPresenterBase(index, container) {

    private val containerView by lazyUnsafe {
        getView<LinearLayout>(R.id.jd1)
    }

    private val primaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.jdc)
    }
    private val secondaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.jd9)
    }
    /**
     * Fallback width of 54dp, replaced on the first show by the width measured in
     * prepareAnimations.
     */
    private var maxTextWidth = DpConverter.dpToPx(54).toFloat()
    /**
     * Width held back from the text: it is subtracted from the measured width and passed as the
     * offset for collapse animations.
     */
    private val textPadding = DpConverter.dpToPx(30).toFloat()

    private var firstShow = true

    /**
     * Read once at construction; when the layout lacks a view with this id, setVisible leaves the
     * container alone and isShowing stays false.
     */
    private var enabled = hasChildView(R.id.jd1)
    private val tagMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.tn)


    override fun createShowAnimator(): Animator {
        return ShelfIconAnimatorV2.createSlideAnimator(containerView, tagMargin)
    }

    override fun createHideAnimator(): Animator {
        return createTextEnterAnimator(containerView, primaryText, secondaryText)
    }

    override val priority: Int
        get() = 2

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
        // A missing tag maps to -1 so it takes the hide path below, while a real count of 0 still
        // shows.
        val hotCount = targetTag?.count ?: -1L
        val result = TagAnimationResult()
        Logger.log("showHotSaleTag show hotCount = $hotCount, isShow = ${isShowing()}")
        if (hotCount < 0) { //小于0不展示，0也是热销
            hide(immediate = true)
            tag = null
            shownTag = null
            return result
        }
        if (!isShowing()) {
            // Width is measured only on the first show. For example, availableWidth 300px minus
            // paddings 20, margins 10 and textPadding 60 leaves 210px for text, and later shows
            // reuse it even if the layout changes.
            if (firstShow) {
                firstShow = false
                val tagView = containerView
                val paddings = tagView.paddingStart + tagView.paddingEnd
                val margins =
                    ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                            ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                maxTextWidth = availableWidth - paddings - margins - textPadding
                Logger.log("showHotSaleTag hotSaleTagTextMaxWidth = $maxTextWidth")
            }
            // A count of 0 shows only the label, with an empty number text.
            val hotText = if (hotCount > 0) {
                formatCount(hotCount)
            } else {
                ""
            }
            // The view is hidden but still laid out, so the texts can be sized before show(0L)
            // brings it in.
            setLinearLayoutVisibility(View.INVISIBLE, containerView)
            layoutTags(
                wrapper = containerView,
                primaryText = primaryText,
                secondaryText = secondaryText,
                secondaryTextString = "$soldLabel\u00a0",
                primaryTextString = hotText,
                maxWidth = maxTextWidth,
                primaryMaxFontSizeSp = 12,
                primaryMinFontSizeSp = 9
            )
            show(0L)
            shownTag = tag
            result.animationPrepared = true
        } else if (!isSameTag(tag, shownTag)) {
            // Both counts are positive, so the layout keeps its shape; only the texts change and
            // the secondary text fades in again.
            if (hotCount > 0 && (shownTag?.count ?: -1L) > 0) {
                layoutTags(
                    wrapper = containerView,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    secondaryTextString = "$soldLabel\u00a0",
                    primaryTextString = formatCount(hotCount),
                    maxWidth = maxTextWidth,
                    primaryMaxFontSizeSp = 12,
                    primaryMinFontSizeSp = 9
                )
                createFadeInAnimator(secondaryText).start()
            } else if (hotCount > 0 && shownTag != null) {
                animateCollapse(
                    wrapper = containerView,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    secondaryTextString = "$soldLabel\u00a0",
                    primaryTextString = formatCount(hotCount),
                    maxWidth = maxTextWidth,
                    primaryMaxFontSizeSp = 12,
                    primaryMinFontSizeSp = 9,
                    primaryTextOffset = textPadding
                )
            } else if (hotCount <= 0 && (shownTag?.count ?: -1L) > 0) {
                animateCollapse(
                    wrapper = containerView,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    secondaryTextString = "$soldLabel\u00a0\u00a0",
                    primaryTextString = "",
                    maxWidth = maxTextWidth,
                    primaryMaxFontSizeSp = 12,
                    primaryMinFontSizeSp = 9,
                    primaryTextOffset = textPadding
                )
            }
            result.animationPrepared = true
            shownTag = tag
        }

        // Reached on every path except the early return, which leaves isShow and animationPrepared
        // at the result's defaults.
        result.isShow = true
        return result
    }

    override val marginOffset: Int
        get() = tagMargin
}
