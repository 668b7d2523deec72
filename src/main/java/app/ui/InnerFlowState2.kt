/*
 * Immutable screen state that is replaced through copy inside setState. By default it has INIT
 * status, an empty list, and a collapsed sheet at offset 0 and position 0.
 */
package app.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class InnerFlowState(
    val pageStatus: LoadState = LoadState.INIT,
    val bodyList: List<ViewModelItem> = emptyList(),
    val sheetSlideOffset: Float = 0f,
    val sheetState: Int = BottomSheetBehavior.STATE_COLLAPSED,
    val currentPosition: Int = 0,
    val sheetActionButtonText: String? = null,
    val currentShowImage: Image? = null,
    val listState: ListState? = null,
    val scrollToTop: Boolean? = null,
    val columnType: Int? = null,
    val promotionInfo: PromotionInfo? = null,
) : ViewState
