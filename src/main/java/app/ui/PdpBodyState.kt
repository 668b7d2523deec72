/*
 * Holds the product body view state: list items, loading status, block and shop info, scroll and
 * sheet offsets, and one-shot focus targets.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BlockPageInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo

/**
 * Every field has a default, so PdpBodyState() has no items and no focus targets.
 */
data class PdpBodyState(
    val mainListUIState: List<DiffItem> = emptyList(),
    val loadingStatus: Int = 0,
    val blockInfo: BlockPageInfo? = null,
    val scrollOffset: Int = 0,
    val bottomSheetSlideOffset: Float = 0f,
    val isFullScreen: Boolean = false,
    val targetFocusModuleByBrickName: OneShot<Int>? = null,
    val targetFocusModuleByGodaNodeId: OneShot<String>? = null,
    val shopInfo: SellerInfo? = null,
) : ViewState
