package app.ui

import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuBuyLimit
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderResponse

/**
 * This class defines a State (ViewState) of the POI order page
 */
data class PoiOrderSubmitState(
    val submitOrderResponse: Async<SubmitOrderResponse?> = Uninitialized,
    val restoreSkuQuantity: OneShot<Map<String, Int>>? = null,
    val accountComplianceToastFinish: Boolean? = null,
    val exceptionUxSkuLimitList: List<SkuBuyLimit>? = null,
    val isExpand: Boolean = true
) : ViewState
