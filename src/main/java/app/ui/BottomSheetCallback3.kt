/*
 * Drives a GameMixedDetailPageHalfFragment's look from its bottom sheet callbacks. onStateChanged
 * handles settled states. It records whether the sheet is expanded in the view model, switches the
 * header, fade, overlay and background between the full and half looks, and dismisses the fragment
 * when the sheet is hidden. On half-expand it stores the offset as fragment.sheetSlideRatio.
 * onSlide uses that ratio as its baseline to turn each live offset into content scroll, overlay
 * visibility, header alpha and fade. It also saves the offset in fragment.slideOffset, which the
 * half-expanded branch reads back.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment
import com.ss.android.ugc.tiktok.lite.R

class BottomSheetCallback3(val fragment: GameMixedDetailPageHalfFragment) : PoiSheetBottomCallbackBase() {
    override fun onStateChanged(state: Int, view: View) {
        val stateName: String
        // States other than 3 to 6 change nothing in their branch and log an empty name, but they
        // still run the shared icon and status bar update below.
        when (state) {
            3 -> {
                val vm = fragment.viewModel
                vm?.expandedFlag = true
                stateName = "STATE_EXPANDED"
            }
            4 -> {
                val vm2 = fragment.viewModel
                vm2?.expandedFlag = false
                fragment.updateHeaderCoverAlpha(0f)
                // When collapsed in immersive full-screen mode, the header stays opaque, the
                // background keeps its themed colour and the header and icon stay visible, with
                // the overlay gone. Other modes show the overlay and switch to a drawable
                // background.
                if (fragment.pageMode == "immersive_full_screen") {
                    fragment.updateHeaderCoverAlpha(1f)
                    fragment.setFadeAlpha(0f)
                    val container = fragment.frameContainer
                    if (container != null) {
                        val ctx2 = fragment.context
                        container.setBackgroundColor(DisplayUtils3.getThemedColor(R.attr.c3z, ctx2))
                    }
                    val overlay2 = fragment.overlayView
                    if (overlay2 != null) {
                        setGone(overlay2)
                    }
                    setVisible(fragment.iconView)
                    val header = fragment.headerView
                    if (header != null) {
                        setVisible(header)
                    }
                } else {
                    val overlay3 = fragment.overlayView
                    if (overlay3 != null) {
                        setVisible(overlay3)
                    }
                    val container2 = fragment.frameContainer
                    if (container2 != null) {
                        container2.setBackgroundResource(R.drawable.f0w)
                    }
                }
                stateName = "STATE_COLLAPSED"
            }
            5 -> {
                val vm3 = fragment.viewModel
                vm3?.expandedFlag = null
                // The shared tail after the when block still runs after this dismiss call.
                fragment.dismissAllowingStateLoss()
                stateName = "STATE_HIDDEN"
            }
            6 -> {
                val vm4 = fragment.viewModel
                vm4?.expandedFlag = true
                fragment.updateHeaderCoverAlpha(1f)
                fragment.setFadeAlpha(0f)
                val container3 = fragment.frameContainer
                if (container3 != null) {
                    val ctx3 = fragment.context
                    container3.setBackgroundColor(DisplayUtils3.getThemedColor(R.attr.c3z, ctx3))
                }
                val overlay4 = fragment.overlayView
                if (overlay4 != null) {
                    setGone(overlay4)
                }
                val contentView = fragment.sheetContentView
                if (contentView != null) {
                    contentView.setScrollY(0)
                }
                // Remembers the offset where the sheet settled when half-expanded; onSlide
                // measures content scroll, header alpha and fade from this value.
                fragment.sheetSlideRatio = fragment.slideOffset
                val offset = GameMixedDetailPageHalfFragment.halfExpandedOffset
                val enabled = (ActiveSkuChecker.enabledFlag.value as Boolean)
                // halfExpandedOffset belongs to the class, not the instance. It is written only
                // while it is still negative and the flag is off, so the first qualifying
                // half-expanded offset is the one kept.
                if (offset < 0f && !enabled) {
                    GameMixedDetailPageHalfFragment.halfExpandedOffset = fragment.slideOffset
                }
                stateName = "STATE_HALF_EXPANDED"
            }
            else -> {
                stateName = ""
            }
        }
        fragment.updateIconState()
        // Only state 3 turns the light status bar on; every other state, half-expanded included,
        // passes false.
        val isExpanded = state == 3
        fragment.setLightStatusBar(isExpanded)
        Logger26.log("GameMixedDetailPageHalfFragment",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onBottomSheetStateChanged = ").append(stateName)))
    }

    override fun onSlide(bottomSheet: View, offset: Float) {
        val offsetStr = ViewUtils5.format("%.2f", offset)
        Logger26.log("GameMixedDetailPageHalfFragment",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("curSlideOffset  ").append(offsetStr)))
        fragment.slideOffset = offset
        val pageMode = fragment.pageMode
        val ratioValue: Float
        // Immersive mode scales the fade linearly up to the expanded ratio: offset 0.4 with
        // expandedRatio 0.8 gives 0.5.
        if (pageMode == "immersive_full_screen") {
            val expandedRatio = fragment.expandedRatio
            ratioValue = offset * (1.0f / expandedRatio)
        } else {
            val slideRatio = fragment.sheetSlideRatio
            // Between the half-expanded offset and 1, the content scrolls in step with the sheet.
            // For example, ratio 0.5, offset 0.75, content height 1000 and topReserveHeight 200
            // give (0.25 / 0.5) * 800, so scrollY is 400. A missing content view counts as height
            // 0.
            if (offset >= slideRatio && offset <= 1.0f) {
                val maxScroll = fragment.sheetContentView
                val h1 = (maxScroll?.getHeight() ?: 0) - GameDetailMixPageBaseFragment.topReserveHeight
                val sheetRatioDiff = fragment.sheetSlideRatio
                val slideDiff = offset - sheetRatioDiff
                val scrollPos = slideDiff / (1.0f - sheetRatioDiff) * h1
                val contentView2 = fragment.sheetContentView
                if (contentView2 != null) {
                    contentView2.setScrollY(scrollPos.toInt())
                }
            }

            val inHiddenRange = GameMixedDetailPageHalfFragment.hiddenSlideRange.contains(offset)
            // The overlay is touched only for positive offsets, and only when its visibility
            // disagrees with whether the offset lies in hiddenSlideRange. Inside the range it
            // becomes VISIBLE (0); outside it becomes GONE (8).
            if (offset > 0f) {
                val currentlyVisible = isVisible(fragment.overlayView)
                if (currentlyVisible != inHiddenRange) {
                    val overlay = fragment.overlayView
                    if (overlay != null) {
                        val vis = if (inHiddenRange) 0 else 8
                        ViewUtils5.setVisibility(vis, overlay)
                    }
                }
            }

            // Header alpha grows with the offset relative to the half-expanded point: 0.25 / 0.5
            // gives 0.5. When the flag is on and the ratio is negative, alpha is instead 1 for any
            // positive slideOffset and 0 otherwise.
            var alpha = offset / fragment.sheetSlideRatio
            if (ActiveSkuChecker.isEnabled() && fragment.sheetSlideRatio < 0f) {
                val slideVal = fragment.slideOffset
                alpha = if (slideVal > 0f) 1.0f else 0.0f
            }
            fragment.updateHeaderCoverAlpha(alpha)

            val expanded = fragment.expandedRatio
            val expandDiff = fragment.sheetSlideRatio
            // Fade runs from 0 at the half-expanded offset to 1 at expandedRatio. For example,
            // ratio 0.5, expandedRatio 1 and offset 0.75 give 0.5, while offsets below the half
            // point give negative values.
            ratioValue = (offset - expandDiff) / (expanded - expandDiff)
        }
        fragment.setFadeAlpha(ratioValue)
        fragment.updateIconState()
    }
}
