/*
 * Shows a low-stock tag in a LinearLayout, count text first and sold label second. It follows the
 * same flow as the frame variant: hide when there is no positive count, full layout and show when
 * off screen, and a fade of the count text when a different tag arrives while on screen. Unlike
 * the frame variant, it calls hide only when its view is present. It also measures width from the
 * container itself, holds back textPadding, and re-lays out the container after a count change.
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
 * 低库存
 */

class LowStockTag2(index: Int, container: ViewGroup) : TagAnimationBase(index, container) {

    private val containerView by lazyUnsafe {
        getView<LinearLayout>(R.id.n81)
    }

    private val primaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.n8d)
    }
    private val secondaryText by lazyUnsafe {
        getView<TuxTextView>(R.id.n85)
    }
    private var maxTextWidth = DpConverter.dpToPx(56).toFloat()
    /**
     * Width held back from the measured text width so the texts leave room inside the row.
     */
    private val textPadding = DpConverter.dpToPx(26).toFloat()

    private var firstShow = true
    /**
     * The presence check uses this id, not the container's; when it is missing, hide and
     * setVisible leave the views alone.
     */
    private var enabled = hasChildView(R.id.n82)
    private val tagMargin = context.resources.getDimensionPixelOffset(R.dimen.tn)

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
        val leftCount = targetTag?.count ?: 0L
        val result = TagAnimationResult()
        Logger.log("LowStockTag show leftCount = $leftCount, isShow = ${isShowing()}")
        if (leftCount <= 0) {
            // hide is skipped when the view is absent, but tag and shownTag are still cleared.
            if (enabled)
                hide(immediate = true)
            tag = null
            shownTag = null
            return result
        }
        if (!isShowing()) {
            // Measured only once: for example, availableWidth 300 minus paddings 20, margins 10
            // and textPadding 52 gives 218px.
            if (firstShow) {
                firstShow = false
                val tagView = containerView
                val paddings = tagView.paddingStart + tagView.paddingEnd
                val margins =
                    ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                            ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                maxTextWidth = availableWidth - paddings - margins - textPadding
                Logger.log("showLowStockTag lowStockTagTextMaxWidth = $maxTextWidth")
            }
            setLinearLayoutVisibility(View.INVISIBLE, containerView)
            setTagTexts(
                wrapper = containerView,
                primaryText = primaryText,
                secondaryText = secondaryText,
                secondaryTextString = "$leftCount\u00a0",
                primaryTextString = "$labelText\u00a0\u00a0",
                maxWidth = maxTextWidth,
                primaryMaxFontSizeSp = 12,
                primaryMinFontSizeSp = 9
            )
            show(0L)
            shownTag = tag
            result.animationPrepared = true
        } else if (!isSameTag(tag, shownTag)) {
            secondaryText.text = "$leftCount\u00a0"
            // The new count's width may differ from the old one, so the row is laid out again
            // before the fade starts.
            containerView.requestLayout()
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
