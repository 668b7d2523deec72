/*
 * Sizes a bottom sheet according to variant and keeps a BottomSheetBehavior's peek height in step
 * with that size. When attached, it climbs the view tree to the ancestor whose parent is a _154D.
 * It binds either the preset behavior or one found on that ancestor, then applies draggable,
 * hideable and a BottomSheetDragCallback to it. Each measure pass computes a height from the
 * screen height, the measured height and the fields for the active variant. When that height
 * differs, it re-measures the children at it, then sets the behavior's peek height. Until
 * attachment, behavior is null and the setters only store their values.
 */
package app.ui

import X._154D
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30

class BottomSheetContainer3(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {
    private val minHeightLazy = LazyFactory2.lazy(AwS557S0100000_30(this, 1591))
    /**
     * Chooses the onMeasure rule (0 to 3); only 2 and 3 show handleView.
     */
    var variant: Int = 0
    /**
     * -1 marks unset; onMeasure reads it only in variant 1 and only when positive.
     */
    var fixedHeightPx: Int = -1
    /**
     * Read only in variant 2; a value of 0 or less makes the peek follow the final height.
     */
    var dynamicPeekHeightPx: Int = -1
    var dynamicMaxHeightPx: Int = -1
    /**
     * A value of 0 or more makes onAttachedToWindow look up anchorView and lets variant 1 subtract
     * that view's bottom padding; exactly 0 uses the lazy minimum height as the floor.
     */
    var minVisibleHeightPx: Int = -1
    var hideable: Boolean = true
    var dragable: Boolean = true
    /**
     * Stays null until onAttachedToWindow binds it, so the setters below and onMeasure only reach
     * it after attachment.
     */
    var behavior: BottomSheetBehavior<*>? = null
    var bottomSheetCallback: SheetCallback? = null
    var anchorView: View? = null
    var handleView: SheetHandleView? = null
    var dismissFunc: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val isSwipeable = variant == 2 || variant == 3
        handleView?.let { view ->
            ViewUtils5.setViewVisibility(view, if (isSwipeable) 0 else 8)
        }
        // Walk up to the ancestor that is a direct child of the coordinator layout.
        var view: View = this
        while (true) {
            val parent = view.getParent()
            if (parent is _154D) {
                var behaviorToUse: BottomSheetBehavior<*>? = null
                if (this.behavior == null) {
                    // Without a preset, the behavior already declared on that ancestor is used.
                    behaviorToUse = BottomSheetBehavior.from(view)
                } else {
                    val layoutParams = view.getLayoutParams()
                    // A preset behavior is attached to the ancestor's layout params only when they
                    // are CoordinatorLayoutParams; otherwise it is kept but not attached.
                    if (layoutParams is CoordinatorLayoutParams) {
                        layoutParams.attachBehavior(this.behavior)
                    }
                    behaviorToUse = this.behavior
                }
                this.behavior = behaviorToUse
                behaviorToUse?.setDraggable(dragable)
                
                behaviorToUse?.setBottomSheetCallback(BottomSheetDragCallback(this, isSwipeable))
                behaviorToUse?.setHideable(hideable)
                if (minVisibleHeightPx >= 0) {
                    val rootView = getRootView()
                    // anchorView is searched from the root view, not from this sheet, and is only
                    // read later for its bottom padding in variant 1.
                    anchorView = rootView.findViewById(R.id.efv)
                }
                return
            } else if (parent is View) {
                view = parent
            } else {
                // A parent that is not a View means no matching ancestor exists; behavior is left
                // as it was, though the handle visibility was already set.
                return
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        handleView = findViewById<SheetHandleView>(R.id.ugo)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var adjustedHeight: Int
        var finalDimensionHeight: Int
        var widthSize: Int

        // Measures normally first, so measuredHeight is the content's natural height before any
        // variant adjusts it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val context = getContext() ?: return
        val screenHeight = ScreenUtils3.screenHeight(context)
        val measuredHeight = getMeasuredHeight()
        adjustedHeight = measuredHeight
        finalDimensionHeight = measuredHeight

        when (variant) {
            0 -> {
                // The minimum is applied before the 73% cap, so the cap wins when they conflict.
                // On a 2000 px screen the cap is 1460, so a natural 1800 becomes 1460 and a
                // natural 300 rises to the minimum.
                val minHeightVal = getMinHeightPx()
                if (measuredHeight < minHeightVal) {
                    adjustedHeight = minHeightVal
                }
                val percentageCap = (screenHeight.toDouble() * 0.73).toInt()
                if (adjustedHeight > percentageCap) {
                    adjustedHeight = percentageCap
                }
                finalDimensionHeight = adjustedHeight
            }
            1 -> {
                adjustedHeight = measuredHeight
                finalDimensionHeight = screenHeight
                if (fixedHeightPx > 0) {
                    if (minVisibleHeightPx >= 0) {
                        // Example: fixedHeightPx 1200, anchor padding 300 and a floor of 600 give
                        // 900. A padding of 700 would give 500, below the floor, so the full 1200
                        // is kept instead.
                        val safeMinHeight = if (minVisibleHeightPx > 0) minVisibleHeightPx else getMinHeightPx()
                        val bottomPadding = anchorView?.paddingBottom ?: 0
                        val calculatedTarget = fixedHeightPx - bottomPadding
                        adjustedHeight = if (calculatedTarget < safeMinHeight) fixedHeightPx else calculatedTarget
                    } else {
                        adjustedHeight = fixedHeightPx
                    }
                }
                // The result is capped at 95% of the screen, 1900 on a 2000 px screen; with
                // fixedHeightPx unset, the natural height passes through to this cap.
                val maxAllowedHeight = (screenHeight.toDouble() * 0.95).toInt()
                finalDimensionHeight = if (adjustedHeight > maxAllowedHeight) maxAllowedHeight else adjustedHeight
            }
            2 -> {
                // Peek and height are chosen separately. The peek is dynamicPeekHeightPx when
                // positive, otherwise the final height; the height is dynamicMaxHeightPx when
                // positive, otherwise the natural height. With peek 400 and max 1500, the sheet
                // measures at 1500 and peeks at 400.
                adjustedHeight = dynamicPeekHeightPx
                val peekBoundsActive = adjustedHeight > 0
                val fallbackMaxHeight = if (peekBoundsActive) adjustedHeight else measuredHeight
                adjustedHeight = if (dynamicMaxHeightPx > 0) dynamicMaxHeightPx else measuredHeight
                finalDimensionHeight = adjustedHeight
                val nullablePeekTarget: Int? = if (peekBoundsActive) fallbackMaxHeight else null
                
                if (adjustedHeight != measuredHeight) {
                    val measuredWidth = getMeasuredWidth()
                    // Children are re-measured at the forced height, and the width from the first
                    // pass is kept.
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(adjustedHeight, 1073741824))
                    setMeasuredDimension(measuredWidth, adjustedHeight)
                }
                
                if (nullablePeekTarget != null) {
                    behavior?.setPeekHeight(nullablePeekTarget)
                } else {
                    behavior?.setPeekHeight(finalDimensionHeight)
                }
                return
            }
            3 -> {
                // Takes the full available height and peeks at 73% of it.
                widthSize = MeasureSpec.getSize(heightMeasureSpec)
                adjustedHeight = (widthSize.toDouble() * 0.73).toInt()
                finalDimensionHeight = widthSize
                
                if (finalDimensionHeight != measuredHeight) {
                    val measuredWidth = getMeasuredWidth()
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalDimensionHeight, 1073741824))
                    setMeasuredDimension(measuredWidth, finalDimensionHeight)
                }
                
                behavior?.setPeekHeight(adjustedHeight)
                return
            }
        }

        // Shared tail for variants 0 and 1 and any other value; an unknown variant keeps the
        // natural height and peeks at it.
        if (finalDimensionHeight != measuredHeight) {
            val measuredWidth = getMeasuredWidth()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalDimensionHeight, 1073741824))
            setMeasuredDimension(measuredWidth, finalDimensionHeight)
        }
        behavior?.setPeekHeight(finalDimensionHeight)
    }
    
    /**
     * The lazily computed minimum is variant 0's floor and variant 1's default floor.
     */
    private fun getMinHeightPx(): Int = (minHeightLazy.value as Number).toInt()

    /**
     * Takes effect at once only if a behavior is bound; the next onMeasure recomputes the peek
     * from the variant rules.
     */
    internal fun setDynamicPeekHeightPx(peekHeightPx: Int) {
        this.dynamicPeekHeightPx = peekHeightPx
        behavior?.setPeekHeight(peekHeightPx)
    }

    /**
     * The peek is set to the raw value here, while variant 1 in onMeasure may later replace it
     * with the padding-adjusted, capped height.
     */
    internal fun setFixedHeightPx(fixedHeightPx: Int) {
        this.fixedHeightPx = fixedHeightPx
        behavior?.setPeekHeight(fixedHeightPx)
    }

    /**
     * Updates a bound behavior immediately; otherwise the value is applied when onAttachedToWindow
     * binds one.
     */
    internal fun setHideable(hideable: Boolean) {
        this.hideable = hideable
        behavior?.setHideable(hideable)
    }
}
