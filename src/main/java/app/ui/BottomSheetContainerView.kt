/*
 * Hosts a bottom sheet inside a caller-supplied parent view. The constructor inflates the layout,
 * finds the sheet view and starts its show animation with the config. It then attaches a
 * BottomSheetBehavior with a state callback and registers a global layout listener. attachToParent
 * removes any earlier instance tagged with this class from the parent, then adds this view pinned
 * to the bottom, with layout params chosen by the parent's type. dismiss plays the hide animation
 * and posts a delayed runnable. dispatchTouchEvent decides on each ACTION_DOWN whether the rest of
 * the gesture reaches the sheet.
 */
package app.ui

import app.lambda.ParamRunnable

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS543S0100000_16

class BottomSheetContainerView(
    val parentGroup: ViewGroup,
    val config: TextSummary,
    context: Context
) : CoordinatorParent(context, null, 0) {

    val sheetView: FloatingNoticeView
    lateinit var behavior: BottomSheetBehavior<LinearLayout>
    var savedHeight: Int? = null
    var peekHeight: Int = 0
    /**
     * When true, dismiss returns at once without animating or posting anything.
     */
    var dismissing: Boolean = false
    /**
     * Recomputed on every ACTION_DOWN and kept for the rest of that gesture; it starts true so
     * events arriving before any down are passed on.
     */
    var touchInside: Boolean = true

    init {
        ViewHelper.inflateTo(
            R.layout.enn, ViewHelper.inflater(context),
            this
        )

        // The id must be set before attachToParent, because the ConstraintLayout branch there
        // connects this view by R.id.y_g.
        id = R.id.y_g

        sheetView = findViewById(R.id.osr)
        sheetView.setDismiss(AwS543S0100000_16(this, 408))
        sheetView.animateShowConfig(config)

        // BottomSheetBehavior.from throws if sheetView's layout params carry no
        // BottomSheetBehavior, so the inflated layout must declare one for the sheet view.
        behavior = BottomSheetBehavior.from<LinearLayout>(sheetView)
        behavior.setBottomSheetCallback(SheetStateCallback(this))

        ViewHelper.addGlobalLayoutListener(getViewTreeObserver(),
            SizeLayoutListener(this, 2)
        )
    }

    fun dismiss() {
        if (dismissing) return
        sheetView.animateShow(false)
        // The runnable runs 500 ms after the hide animation starts, on the main looper, which
        // leaves the animation time to play before it.
        ViewHelper.postDelayed(500L,
            BPEAHandler(Looper.getMainLooper()),
            ParamRunnable(this, 157)
        )
    }

    fun attachToParent() {
        // Keeps one instance per parent: any view carrying this class as its tag is removed first,
        // since this view is tagged the same way just before it is added.
        val existing = parentGroup.findViewWithTag<View>(
            BottomSheetContainerView::class.java
        )
        if (existing != null) {
            ViewHelper.removeFromParent(existing, parentGroup)
        }

        // Params are built for the parent's concrete type so the sheet spans the full width and
        // sits at the bottom. For example, a RelativeLayout gets ALIGN_PARENT_BOTTOM and a
        // FrameLayout gets Gravity.BOTTOM. An unrecognised parent gets plain MATCH_PARENT by
        // WRAP_CONTENT params with no bottom anchoring.
        val layoutParams: ViewGroup.LayoutParams = when (parentGroup) {
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }

            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM }

            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM }

            is AdIconView -> AssemLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                layoutWidth = LayoutWidthResolver.resolve(
                    context, "100%", "layout_bottom"
                )
            }

            is ConstraintLayout -> ConstraintLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        tag = BottomSheetContainerView::class.java
        parentGroup.addView(this, layoutParams)

        // A ConstraintLayout ignores gravity, so this view's bottom is connected to the parent's
        // bottom through the id set in the constructor. This runs after addView so the view is
        // already a child when the constraint is bound and applied.
        if (parentGroup is ConstraintLayout) {
            (ConstraintSetEditor()).apply {
                bindTo(parentGroup)
                connect(
                    R.id.y_g,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                applyTo(parentGroup)
            }
        }
    }

    // Touches are only dispatched while the gesture started inside the sheet content.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event leaves touchInside unchanged.
        if (event != null) {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // Bounds are checked only on ACTION_DOWN, so a gesture that starts outside stays
            // blocked even if it later moves inside.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = sheetView
                val coords = intArrayOf(0, 0)
                view.contentView.getLocationOnScreen(coords)
                val left = coords[0]
                val top = coords[1]
                val right = left + view.contentView.measuredWidth
                val bottom = top + view.contentView.measuredHeight
                // All edges are inclusive. For example, content at screen position (0, 1500) sized
                // 1080 by 420 accepts y from 1500 to 1920 and x from 0 to 1080.
                touchInside = top <= y && y <= bottom && left <= x && x <= right
            }
        }
        // Returning false leaves the event unconsumed, so on a down event the parent can offer it
        // to the views beneath this one.
        return if (touchInside) super.dispatchTouchEvent(event) else false
    }
}
