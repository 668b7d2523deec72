/*
 * Mirrors the order summary bottom sheet's drag onto its view and footer status through the given
 * assem. Expanding shows the view fully and sets ORDER_SUMMARY. Collapsing or hiding fades it out,
 * makes it gone and pops ORDER_SUMMARY. Sliding sets the alpha to the offset.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSummaryPanelAssem

/**
 * @desc: 下单购买弹框 - 费用详情
 */
class OrderSummarySheetCallback(val assem: PoiOrderSummaryPanelAssem) :
    PoiSheetBottomCallbackBase() {
    override fun onStateChanged(newState: Int, view: View) {
        debugLog { "order summary sheet state: $newState" }
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                assem.viewBinding.sheetView.updateAlpha(1f)
                assem.orderSummaryViewModel.setState { copy(footerStatus = FooterStatus.ORDER_SUMMARY) }
            }
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                assem.viewBinding.sheetView.updateAlpha(0f)
                assem.viewBinding.sheetView.setGone()
                assem.orderSummaryViewModel.popFooterStatus(FooterStatus.ORDER_SUMMARY)
            }
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {
        assem.viewBinding.sheetView.updateAlpha(slideOffset)
    }

}
