/*
 * Builds the FrameLayout, View and BubbleView3 instances for a screen, each with a fixed resource
 * id and layout params. Margin lists are always read as start, top, end, bottom and pass through
 * toDp().toDimensionPixels() before they reach the params. Most frame factories go through
 * createMarginParams and the frameLayout extension, and some swap or adjust the caller's margins
 * first, based on a flag or on FeatureGate7 and TakoRegenExperiment. createContainerView uses
 * createConstraintParams instead, for placement inside a ConstraintLayout.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

object LayoutFactory3 {

    /**
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each frame fills its parent's
     * width and wraps its content's height.
     */
    fun createMarginParams(margins: List<Int>): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(-1, -2).apply {
            marginStart = ListProtector.get(margins, 0).toDp().toDimensionPixels()
            topMargin = ListProtector.get(margins, 1).toDp().toDimensionPixels()
            marginEnd = ListProtector.get(margins, 2).toDp().toDimensionPixels()
            bottomMargin = ListProtector.get(margins, 3).toDp().toDimensionPixels()
        }
    }

    fun createOverlayView(context: Context?): View {
        return View(context).apply {
            id = R.id.ehf
            // A height of 0 in ConstraintLayout means match-constraint, so the top and bottom
            // constraints to the parent (id 0) set the view's height.
            applyLayoutParams(ConstraintLayout.LayoutParams(-1, 0).apply {
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
            })
            val typedValue = TypedValue()
            context?.theme?.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
            setBackgroundColor(0)
            setViewVisibility(8, this)
            isClickable = true
            isFocusable = true
        }
    }

    fun createPaddedFrame(context: Context?): View {
        // Fixed margins: 12 at start, top and end, and 10 at the bottom.
        return context.frameLayout(R.id.eg6, createMarginParams(listOf(12, 12, 12, 10)))
    }

    fun createZeroPaddedFrame(context: Context?): View {
        return context.frameLayout(R.id.ei7, createMarginParams(listOf(0, 0, 0, 0)))
    }

    fun createFrame(context: Context?, margins: List<Int>): View {
        return context.frameLayout(R.id.eg5, createMarginParams(margins))
    }

    fun createWrapWidthFrame(context: Context?, margins: List<Int>): View {
        // Overrides the full-width default with -2 (WRAP_CONTENT) after the margins are set.
        return context.frameLayout(R.id.eia, createMarginParams(margins).apply {
            width = -2
        })
    }

    fun createBackgroundFrame(context: Context?, margins: List<Int>): View {
        return context.frameLayout(R.id.ei4, createMarginParams(margins)).apply {
            setRtl(RtlUtils6.isRtl())
        }
    }

    fun createSimpleFrame(context: Context?, margins: List<Int>): View {
        return context.frameLayout(R.id.eij, createMarginParams(margins))
    }

    /**
     * Extension on a nullable Context; the frame factories here use it so that each frame gets its
     * id and params the same way.
     */
    fun Context?.frameLayout(id: Int, params: ViewGroup.LayoutParams?): FrameLayout {
        return FrameLayout(this).apply {
            setId(id)
            applyGroupLayoutParams(params)
        }
    }

    fun createHeightAdjustedFrame(
        context: Context?,
        margins: List<Int>,
        useRegenHeight: Boolean?,
    ): View {
        // Adjusted margins when the flag is set
        val adjustedMargins = if (useRegenHeight == true) {
            // With the flag set and the gate on, the caller's margins are ignored in favour of
            // TakoAnswerDimens.paddingSizes.
            if (FeatureGate7.isEnabled()) {
                TakoAnswerDimens.paddingSizes
            } else {
                // Otherwise start grows by 16 and end by 12; for example 4, 8, 4, 0 becomes 20, 8,
                // 16, 0.
                listOf(
                    ListProtector.get(margins, 0) + 16,
                    ListProtector.get(margins, 1),
                    ListProtector.get(margins, 2) + 12,
                    ListProtector.get(margins, 3),
                )
            }
        } else {
            // A null or false flag keeps the caller's margins as they are.
            margins
        }
        return context.frameLayout(R.id.eh7, createMarginParams(adjustedMargins).apply {
            // This fixed height of 36 depends only on the experiment, not on useRegenHeight.
            if (TakoRegenExperiment.isRegenEnabled()) {
                height = 36.toDp().toDimensionPixels()
            }
        })
    }

    /**
     * A true zeroPadded replaces the margins with zeros; null acts like false.
     */
    fun createOptionalPaddedFrame(context: Context?, margins: List<Int>, zeroPadded: Boolean?): View {
        return context.frameLayout(
            R.id.ehh,
            createMarginParams(if (zeroPadded == true) listOf(0, 0, 0, 0) else margins)
        )
    }

    fun createConstraintParams(
        topToUsed: Int?,
        startToEnd: Int?,
        endToEnd: Int?,
        margins: List<Int>,
    ): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(-1, -2).apply {
            // With no anchor id the top is pinned to the parent (0); otherwise the top sits below
            // the view with that id.
            if (topToUsed == null) {
                topToTop = 0
            } else {
                topToBottom = topToUsed
            }
            // A null anchor falls back to 0, the parent id.
            this.endToEnd = endToEnd ?: 0
            this.startToEnd = startToEnd ?: 0
            // A bias of 0 keeps the view at the start side, and constrainedWidth stops its width
            // from going past the constraints.
            horizontalBias = 0.0f
            constrainedWidth = true
            marginStart = ListProtector.get(margins, 0).toDp().toDimensionPixels()
            topMargin = ListProtector.get(margins, 1).toDp().toDimensionPixels()
            marginEnd = ListProtector.get(margins, 2).toDp().toDimensionPixels()
            bottomMargin = ListProtector.get(margins, 3).toDp().toDimensionPixels()
        }
    }

    fun createContainerView(
        context: Context?,
        margins: List<Int>,
        topToUsed: Int?,
        startToEnd: Int?,
        endToEnd: Int?,
        includeBottomPadding: Boolean,
        extraTopPadding: Boolean,
    ): BubbleView3 {
        return BubbleView3(context).apply {
            id = R.id.eio
            val params = createConstraintParams(topToUsed, startToEnd, endToEnd, margins).apply {
                // goneTopMargin 0 drops the top margin when the view above is GONE.
                goneTopMargin = 0
            }
            wrapLayoutParams(this)
            // Assigned after wrapLayoutParams, so these params are the ones that stay on the view.
            layoutParams = params
            if (RtlConfig.isEnabled()) {
                setRtl(RtlUtils6.isRtl())
            }
            // With the gate on, all padding is zero. Otherwise extraTopPadding chooses a start
            // padding of 4 or 0.
            if (FeatureGate7.isEnabled()) {
                setPaddingRelative(0, 0, 0, 0)
            } else {
                val beginPadding = (if (extraTopPadding) 4 else 0).toDp().toDimensionPixels()
                // includeBottomPadding true gives a bottom padding of 0; false gives 12.
                if (includeBottomPadding) {
                    setPaddingRelative(beginPadding, 0.toDp().toDimensionPixels(), 0.toDp().toDimensionPixels(), 0.toDp().toDimensionPixels())
                } else {
                    setPaddingRelative(beginPadding, 0.toDp().toDimensionPixels(), 0.toDp().toDimensionPixels(), 12.toDp().toDimensionPixels())
                }
            }
        }
    }

}
