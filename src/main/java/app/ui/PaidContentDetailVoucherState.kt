/*
 * Immutable view state for a paid content voucher request, starting uninitialized with no panel
 * colour.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

data class PaidContentDetailVoucherState(
    val voucherResponse: AsyncState<BaseResponse> = AsyncUninitialized,
    val voucherPanelColorState: VoucherPanelColorState? = null,
):ViewState
