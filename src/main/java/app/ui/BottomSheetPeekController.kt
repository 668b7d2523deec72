/*
 * Configures a BottomSheetBehavior for a sheet view so that it starts collapsed and not hideable,
 * and recomputes the sheet's peek height and height from its parent's height. A pre-draw listener
 * and a parent layout-change listener are registered at construction. updatePeekHeight reads the
 * parent height and the shared sharedOffset. An optional dimming overlay is inserted beneath the
 * sheet and driven by a slide callback, and an anchor view gets a click handler unless the
 * unified-create flag is on.
 */
package app.ui

import listeners.ActionClickListener
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19

class BottomSheetPeekController(
    val sheetView: View,
    val anchorView: View?,
    val topOffset: Int,
    addOverlay: Boolean,
    val hideWhenCollapsed: Boolean,
    val fitHeight: Boolean,
    val fixHeight: Boolean,
    val keepCollapsed: Boolean,
) {
    /**
     * Created lazily on first access, and the same instance is returned on every later call.
     */
    private val behaviorLazy = LazyFactory2.createLazy(
        AwS546S0100000_19(
            this, 2383
        )
    )

    @Suppress("UNCHECKED_CAST")
    fun getBottomSheetBehavior(): BottomSheetBehavior<View> {
        return behaviorLazy.value as BottomSheetBehavior<View>
    }



    fun updatePeekHeight() {
        // A sheet without a ViewGroup parent counts as height 0.
        val parentHeight = (sheetView.parent as? ViewGroup)?.height ?: 0
        // Example: with a 2000 px parent and the dimension terms coming to 30, 48 and 1272 px,
        // peek height is 2000 + 30 + 48 - 1272 = 806.
        val offset = DimensionUtils2.px(
            DpConverter2.dp(10)
        ) + parentHeight + DimensionUtils2.px(
            DpConverter2.dp(16)
        ) - DimensionUtils2.px(
            DpConverter2.dp(424)
        )
        getBottomSheetBehavior().peekHeight = offset
        if (fitHeight || fixHeight) {
            val params = sheetView.layoutParams
            // Sheet height is the parent height minus the static sharedOffset and this instance's
            // topOffset.
            params.height = parentHeight - sharedOffset - topOffset
            ViewUtils5.setLayoutParams(sheetView, params)
        }
        val screenHeight = ScreenUtils3.getScreenHeight(sheetView.context)
        if (hideWhenCollapsed) {
            // In this mode peek height becomes the full screen height, collapsing is skipped and
            // state 5 (STATE_HIDDEN) hides the sheet, overriding the values set above.
            getBottomSheetBehavior().peekHeight = screenHeight
            getBottomSheetBehavior().isSkipCollapsed = true
            getBottomSheetBehavior().isHideable = true
            getBottomSheetBehavior().state = 5
        }
    }

    companion object {
        /**
         * Shared by all instances, so a change affects every later height calculation.
         */
        @JvmField
        var sharedOffset: Int = 0
    }

    init {
        val preDrawListener = PreDrawDispatcher4(this, 2 )
        ViewUtils5.addOnPreDrawListener(sheetView.viewTreeObserver, preDrawListener)
        val behavior = getBottomSheetBehavior()
        behavior.isHideable = false
        // State 4 is STATE_COLLAPSED.
        behavior.state = 4
        behavior.isFitToContents = true
        behavior.isSkipCollapsed = false
        if (!AigcCreateUnifyConfig.isCreateUnifyEnabled() && anchorView != null) {
            ViewUtils5.bindClick(ActionClickListener(this, 218), anchorView)
        }
        if (addOverlay) {
            val parentGroup = sheetView.parent as? CoordinatorParent
            parentGroup?.let { parent ->
                // Dimming overlay placed right below the sheet
                val overlay = View(sheetView.context).apply {
                    ViewUtils5.setLayoutParams(
                        this,
                        ViewGroup.LayoutParams(-1, -1)
                    )
                    setBackgroundColor(
                        ThemeAttrResolver2.resolveColor(
                            R.attr.ym,
                            sheetView.context
                        ) ?: 0
                    )
                    ViewUtils5.setAlpha(this, 0.0f)
                    ViewUtils5.bindClick(ActionClickListener(this@BottomSheetPeekController, 217), this)
                }
                parent.addView(overlay, parent.indexOfChild(sheetView))
                overlay.isClickable = false
                getBottomSheetBehavior().addBottomSheetCallback(
                    SheetSlideCallback(
                        overlay
                    )
                )
            }
        }
        (sheetView.parent as? ViewGroup)?.let {
            it.addOnLayoutChangeListener(
                LayoutChangeHandler6(this, 4)
            )
        }
    }
}
