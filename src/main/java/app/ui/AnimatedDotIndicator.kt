/*
 * Draws a row of page dots in which at most five are visible at once. As the selection moves, it
 * slides the whole row sideways and shrinks the dots at the edges of the window. updateDots builds
 * the dots and sizes the view to the five-dot window. setSelectedIndex then moves the selection,
 * either one animated step or a jump that snaps the row into place. currentIndex, scrollOffset and
 * selectedViewIndex are shared by these paths and kept in step through updateSelection. Only dot 0
 * can carry a TransitionDrawable, so the transition calls change the look of that dot alone.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

class AnimatedDotIndicator constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Count last passed to updateDots. After a count of 1 or less it can differ from dots.size,
     * because those dots are kept.
     */
    private var dotCount = 0
    /**
     * Dot views in the same order as the layout's children. Every index used by the scale and
     * transition helpers refers to this list.
     */
    private val dots = mutableListOf<ImageView>()

    private val dotDrawableRes = R.drawable.b5b

    /**
     * dotSize plus dotSpacing is one step of the row, the distance used by every shift and snap
     * translation.
     */
    private val dotSize = DimensionUtils.toPixels(DpConverter.dpValue(6))
    private val dotSpacing = DimensionUtils.toPixels(DpConverter.dpValue(6))
    /**
     * Side of dot 0 when it uses the transition drawable. The extra selectedSize − dotSize is
     * added to the window width.
     */
    private val selectedSize = DimensionUtils.toPixels(DpConverter.dpValue(10))

    // State Logic
    private var currentIndex = 0
    /**
     * Slot of the selected dot inside the five-dot window, counted from the window's start.
     * Forward steps shift the row when this is 3, and backward steps shift it when this is 1.
     */
    private var scrollOffset = 0
    /**
     * Set by updateDots from shouldAddTransition. It decides whether dot 0 gets the larger
     * TransitionDrawable and whether the window is widened for it.
     */
    private var firstItemTransition = false

    // Visual Settings
    private val animationDuration = 200
    private val minScale = 0.6f // 60% size for edges

    private var scrollAnimator: AnimatorSet? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Builds a two-state icon. The selected state is tinted with the color attr resolves to in the
     * themed context created with true, and the default state with the one from the context
     * created with false. A null color leaves that icon untinted.
     */
    fun createDotDrawable(attr: Int): StateListDrawable {
        val selectedColor = ThemeAttrResolver.resolveAttr(attr, ThemedContexts.createThemedContext(context, true))
        val normalColor = ThemeAttrResolver.resolveAttr(attr, ThemedContexts.createThemedContext(context, false))

        val drawable = StateListDrawable()
        val selected = TuxIconDrawable(context, R.raw.icon_play_circle)
        selectedColor?.let {
            selected.setIconTint(it)
        }
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            selected
        )
        val normal = TuxIconDrawable(context, R.raw.icon_play_circle)
        normalColor?.let {
            normal.setIconTint(it)
        }
        // The empty state set matches every state, and StateListDrawable uses the first matching
        // entry, so this entry must come after the selected one.
        drawable.addState(
            intArrayOf(),
            normal
        )
        return drawable
    }

    /**
     * Last value applied by setDotSelected. It starts as false, so an initial call with false
     * changes nothing.
     */
    private var selectedState: Boolean? = false
    /**
     * Acts only for the currently selected position and only when the state changes. It then sets
     * isSelected on every dot, not just that one.
     */
    fun setDotSelected(position: Int, isSelected: Boolean) {
        if (this.selectedState == isSelected || position != currentIndex) return
        this.selectedState = isSelected
        dots.forEach {
            it.isSelected = isSelected
        }
    }
    /**
     * Returns null when selectedViewIndex is outside the list, for example before any dots exist.
     */
    fun getSelectedView(): ImageView? {
        return dots.getOrNull(selectedViewIndex)
    }
    fun setSelectedIndex(currentIndex: Int) {
        // Ignores a repeat of the current index and any index outside 0 until dotCount.
        if (currentIndex == this.currentIndex) return
        if (currentIndex !in 0 until this.dotCount) return
        // A jump of more than one dot repositions the visible window directly
        if (abs(currentIndex - this.currentIndex) > 1) {
            if (currentIndex != this.currentIndex && currentIndex in 0 until this.dotCount) {
                val dotCount = this.dotCount

                // Up to five dots all fit, so no translation is needed and the slot equals the
                // index.
                if (dotCount <= 5) {
                    scrollOffset = currentIndex
                } else {
                    // With 10 dots, rightSnapThreshold is 6. Indices 6–9 snap to the last five
                    // dots, 2–5 put the index in slot 1, and 0–1 keep the row at its start.
                    val leftSnapThreshold = 2
                    val rightSnapThreshold = dotCount - 4

                    val targetTranslation: Int
                    if (currentIndex in rightSnapThreshold until dotCount) {
                        // The window shows the last five dots. For example, 10 dots and index 7
                        // give a shift of five steps and slot 2, with dot 5 shrunk as the left
                        // edge and dots 6–9 at full size.
                        val lastFive = dotCount - 5
                        targetTranslation = (dotSize + dotSpacing) * lastFive
                        scrollOffset = currentIndex - (dotCount - 5)

                        shrinkDot(lastFive)

                        val endStart = this.dotCount - 4
                        for (i in endStart until this.dotCount) {
                            resetDotScale(i)
                        }
                    } else if (currentIndex in leftSnapThreshold until rightSnapThreshold) {
                        // The window starts one dot before the index. For example, index 4 shifts
                        // three steps, shrinks dots 3 and 7 as edges and restores dots 4–6.
                        targetTranslation = (dotSize + dotSpacing) * (currentIndex - 1)
                        scrollOffset = 1

                        shrinkDot(currentIndex - 1)
                        shrinkDot(currentIndex + 3)

                        for (i in currentIndex..currentIndex + 2) {
                            resetDotScale(i)
                        }
                    } else {
                        // Once dotCount exceeds 5, only indices 0 and 1 reach this branch. Dots
                        // 0–3 are restored and dot 4 becomes the right edge.
                        if (currentIndex in 0..2) {
                            scrollOffset = currentIndex
                            for (i in 0..3) {
                                resetDotScale(i)
                            }
                            shrinkDot(4)
                        }
                        targetTranslation = 0
                    }

                    // Moving toward later dots pushes the row left in LTR, so the offset is
                    // negated there and kept positive in RTL.
                    val finalTranslation =
                        if (isRtl(context)) targetTranslation else -targetTranslation

                    for (i in 0 until this.dotCount) {
                        translateX(ListProtector.get(this.dots, i), finalTranslation)
                    }
                }

                // A jump switches the transition instantly: the old index reverts and the new one
                // starts.
                reverseDotTransition(this.currentIndex, 0)
                startDotTransition(currentIndex, 0)
                updateSelection(currentIndex, null)
            }
            return
        }
        // With five or fewer dots nothing scrolls, and the slot simply moves by one with the
        // index.
        if (dotCount <= 5) {
            reverseDotTransition(scrollOffset, 0)
            startDotTransition(currentIndex, 0)
            if (currentIndex > this.currentIndex) {
                updateSelection((this.currentIndex + 1), null)
                scrollOffset += 1
            } else {
                updateSelection((this.currentIndex - 1), null)
                scrollOffset -= 1
            }
            return
        }
        // With more than five dots the step animates over animationDuration. The row shifts one
        // step whenever the selection would otherwise reach an outer slot.
        if (currentIndex > this.currentIndex) {
            reverseDotTransition(this.currentIndex, animationDuration)
            startDotTransition((this.currentIndex + 1), animationDuration)

            var isTailEdge: Boolean? = null
            // Slot 3 is the last inner slot, but stepping onto the final dot may take slot 4
            // without a shift. For example, with 10 dots and index 4 at slot 3, the row shifts,
            // dot 5 grows, dot 2 shrinks and dot 6 becomes the new right edge.
            if (scrollOffset == 3 && this.currentIndex != dotCount - 2) {
                animateDots(true)
                isTailEdge = true

                // When the new right-edge dot is the last dot, it stays full size.
                if (this.currentIndex != dotCount - 3) {
                    shrinkDotAnimated(this.currentIndex + 2)
                }
                growDotAnimated(this.currentIndex + 1)
                shrinkDotAnimated(this.currentIndex - 2)
            } else {
                scrollOffset += 1
            }
            // A true value makes selectedViewIndex one less than the new index, for example 4
            // after stepping to 5.
            updateSelection((this.currentIndex + 1), isTailEdge)
        } else {
            reverseDotTransition(this.currentIndex, animationDuration)
            startDotTransition((this.currentIndex - 1), animationDuration)

            var isHeadEdge: Boolean? = null
            // Mirror of the forward case. Stepping back onto dot 0 may take slot 0 without a
            // shift.
            if (scrollOffset == 1 && this.currentIndex != 1) {
                animateDots(false)
                isHeadEdge = false

                // Dot 0, as the new left edge, stays full size.
                if (this.currentIndex != 2) {
                    shrinkDotAnimated(this.currentIndex - 2)
                }
                growDotAnimated(this.currentIndex - 1)
                shrinkDotAnimated(this.currentIndex + 2)
            } else {
                scrollOffset -= 1
            }
            // A false value makes selectedViewIndex one more than the new index.
            updateSelection((this.currentIndex - 1), isHeadEdge)
        }
    }
    /**
     * Sets currentIndex, then derives selectedViewIndex: true gives index − 1, false gives index +
     * 1, and null gives the index itself.
     */
    fun updateSelection(index: Int, isBackward: Boolean?) {
        currentIndex = index
        selectedViewIndex = if (isBackward == true) {
            currentIndex - 1
        } else if (isBackward == false) {
            currentIndex + 1
        } else {
            currentIndex
        }
    }

    /**
     * Moves a dot's TransitionDrawable toward its second layer over duration ms. Out-of-range
     * indices and plain drawables are ignored.
     */
    fun startDotTransition(dotIndex: Int, duration: Int) {
        if (dotIndex < 0 || dotIndex >= dots.size) return
        val drawable = ListProtector.get(dots, dotIndex).drawable
        if (drawable is TransitionDrawable) {
            drawable.startTransition(duration)
        }
    }
    fun reverseDotTransition(dotIndex: Int, duration: Int) {
        if (dotIndex < 0 || dotIndex >= dots.size) return
        val drawable = ListProtector.get(dots, dotIndex).drawable
        if (drawable is TransitionDrawable) {
            drawable.reverseTransition(duration)
        }
    }
    /**
     * Index of the dot returned by getSelectedView. It can differ from currentIndex by one after
     * an edge shift.
     */
    var selectedViewIndex = DEFAULT_SELECTED

    companion object {
        const val DEFAULT_SELECTED = 0
    }

    /**
     * A count equal to the current one does nothing, even if shouldAddTransition differs. A count
     * of 1 or less hides the view and records the count, keeping the existing dots. Any other count
     * rebuilds every dot and resets the selection to 0.
     */
    fun updateDots(count: Int, shouldAddTransition: Boolean) {
        if (count == dotCount) return
        if (count <= 1) {
            val oldVisibility = visibility
            visibility = GONE
            VisibilityChangeTracker.onVisibilityChanged(oldVisibility, GONE, this)
            dotCount = count
            return
        }
        val oldVisibility = visibility
        visibility = VISIBLE
        VisibilityChangeTracker.onVisibilityChanged(oldVisibility, VISIBLE, this)

        this@AnimatedDotIndicator.firstItemTransition = shouldAddTransition
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        // Views and list entries are dropped together so that dots stays parallel to the children.
        removeAllViews()
        dots.clear()
        scrollOffset = 0
        updateSelection((0), null)
        dotCount = count

        // Calculate width of the "Capacity Window" (Visible area of dots)
        // At most 5 dots are visible
        val visibleCount = if (count >= 5) 5 else count
        // Five dots plus four gaps. If dotSize and dotSpacing were 6 px each, that is 5·6 + 4·6 =
        // 54 px, plus selectedSize − dotSize when dot 0 is enlarged.
        val windowWidth =
            (visibleCount * dotSize) + ((visibleCount - 1) * dotSpacing) + ((if (firstItemTransition) (selectedSize - dotSize) else 0).toInt())
        // Writes into the existing layout params, so the view must already have them.
        layoutParams.width = windowWidth

        for (i in 0 until count) {
            val params = LayoutParams(dotSize, dotSize)
            // Every dot after the first gets its gap on the side facing the previous dot, matching
            // the visibleCount − 1 gaps in windowWidth.
            if (i > 0) {
                if (isRtl(context)) params.setMargins(0, 0, dotSpacing, 0)
                else params.setMargins(dotSpacing, 0, 0, 0)
            }

            val dot = ImageView(context)
            dot.apply {
                // Dot 0 switches between icons built from R.attr.za and R.attr.z_, drawn at
                // selectedSize.
                if (i == 0 && firstItemTransition) {
                    val onDrawable = createDotDrawable(R.attr.za)
                    val offDrawable = createDotDrawable(R.attr.z_)
                    dot.setImageDrawable(
                        TransitionDrawable(
                            arrayOf(
                                onDrawable,
                                offDrawable
                            )
                        )
                    )
                    params.height = selectedSize
                    params.width = selectedSize
                    params.gravity = Gravity.CENTER_VERTICAL
                } else {
                    setImageResource(dotDrawableRes)
                }
            }
            dot.layoutParams = params


            addView(dot)
            dots.add(dot)
        }
        // Applies dot 0's transition at once, so after a rebuild it shows the second layer.
        startDotTransition(0, 0)

        // If we have more than 5 items, we must scale the right edge immediately
        if (count > 5) {
            shrinkDot(4)
        }
    }

    // Helper to ensure scaling is applied
    fun shrinkDot(index: Int) {
        // Sets the edge scale instantly. Only an index past the end is skipped.
        if (index < dots.size) {
            ListProtector.get(dots, index).scaleX = minScale
            ListProtector.get(dots, index).scaleY = minScale
        }
    }
    /**
     * Always animates from 1.0, whatever the dot's current scale.
     */
    fun shrinkDotAnimated(pos: Int) {
        if (pos < 0 || pos >= dots.size) return

        val animX = ObjectAnimator.ofFloat(ListProtector.get(dots, pos), "scaleX", 1.0f, minScale)
        val animY = ObjectAnimator.ofFloat(ListProtector.get(dots, pos), "scaleY", 1.0f, minScale)

        AnimatorSet().apply {
            play(animX).with(animY)
            duration = animationDuration.toLong()
            start()
        }
    }
    fun growDotAnimated(pos: Int) {
        if (pos < 0 || pos >= dots.size) return

        val animX = ObjectAnimator.ofFloat(ListProtector.get(dots, pos), "scaleX", minScale, 1.0f)
        val animY = ObjectAnimator.ofFloat(ListProtector.get(dots, pos), "scaleY", minScale, 1.0f)
        AnimatorSet().apply {
            play(animX).with(animY)
            duration = animationDuration.toLong()
            start()
        }
    }

    fun animateDots(forward: Boolean) {
        // end() jumps a running shift to its final translations, so the new shift starts from a
        // settled row and moves exactly one step.
        if (scrollAnimator?.isRunning == true) {
            scrollAnimator?.end()
        }
        scrollAnimator = AnimatorSet()
        val shiftDistance = if (forward) -(dotSpacing + dotSize) else (dotSpacing + dotSize)

        for (i in 0 until dotCount) {
            val translationProp =
                ObjectAnimator.ofFloat(
                    ListProtector.get(dots, i),
                    "translationX",
                    ListProtector.get(dots, i).translationX,
                    ListProtector.get(dots, i).translationX + (if (isRtl(context)) -shiftDistance else shiftDistance)
                )
            scrollAnimator?.playTogether(translationProp)
        }

        scrollAnimator?.apply {
            duration = animationDuration.toLong()
            start()
        }
    }

    fun resetDotScale(index: Int) {
        if (index < dots.size) {
            ListProtector.get(dots, index).scaleX = 1.0f
            ListProtector.get(dots, index).scaleY = 1.0f
        }
    }
}
