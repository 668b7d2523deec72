/*
 * Ties the guideline bottom sheet's drag states to its view and footer status, reaching both
 * through the given assem; onSlide fades the view while it moves and onStateChanged settles it at
 * the end.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitGuidelineSheetAssem

/**
 * @desc: 下单购买弹框 - 购买须知
 */
class GuidelineSheetCallback(val assem: PoiOrderSubmitGuidelineSheetAssem) :
    PoiSheetBottomCallbackBase() {
    override fun onStateChanged(newState: Int, bottomSheet: View) {
        debugLog { "guideline sheet state: $newState" }
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                assem.viewBinding.sheetView.updateAlpha(1f)
                assem.sheetViewModel.setState { copy(footerStatus = FooterStatus.GUIDELINE) }
            }
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                assem.viewBinding.sheetView.updateAlpha(0f)
                assem.viewBinding.sheetView.setGone()
                assem.sheetViewModel.popFooterStatus(FooterStatus.GUIDELINE)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The slide offset is used directly as alpha, so halfway between collapsed and expanded
        // the view is at 0.5.
        assem.viewBinding.sheetView.updateAlpha(slideOffset)
    }
}
