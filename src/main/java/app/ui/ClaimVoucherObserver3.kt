/*
 * Handles the answer to a voucher claim request. It resets the claim button, sends a tracking
 * event, and on success merges the claimed voucher into the shared voucher list, flags the
 * trending view model and opens the success dialog. Both onError and onNext reset the button
 * through CouponDialogLauncher.bindButton, so it updates whether the call fails or answers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.repo.ClaimVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.view.ECTrendingVoucherAssem

class ClaimVoucherObserver3(
    private val claimContext: ClaimContext,
    private val assem: ECTrendingVoucherAssem,
    private val requestParams: Map<String, Any>
) : BaseClaimObserver() {

    override fun onComplete() {}

    override fun onError(th: Throwable) {
        val button = assem.claimButton
        if (button != null) {
            CouponDialogLauncher.bindButton(button, false, "")
        }
    }


    override fun onNext(serverResponse: Any) {
        // The cast throws if the response is of another type, and this happens before the button
        // is touched.
        serverResponse as ClaimVoucherResponse
        val button = assem.claimButton
        if (button != null) {
            CouponDialogLauncher.bindButton(button, serverResponse.isCodeOK(), serverResponse.message)
        }
        val data = serverResponse.data
        val serverData = data?.voucher
        "code: ${serverResponse.isCodeOK()} | serverVoucher: $serverData| vercherIDIDIDIDI: ->${serverData?.get("voucher_id")}"
        // Success needs an OK code, a voucher map and a non-empty voucher_id. Any other answer
        // goes to the failure event below.
        if (serverResponse.isCodeOK() && serverData != null && StringUtils.isNotEmpty(serverData["voucher_id"]?.toString())) {
            val eventOwner = assem.eventOwner()
            ViewEventBinder3.dispatch(eventOwner, CouponResultTrack(), StateFactory.getByIndex(101))
            // Without a context the success event is still sent, but the list update, the flag and
            // the dialog are all skipped.
            assem.context?.let { context ->
                // 更新同类的state
                val updateList = arrayListOf<Map<String, Any?>>()
                claimContext.voucherData.voucher.voucherList.forEach {
                    // Every entry whose voucher_type_id equals the request's is replaced by a copy
                    // of the server voucher. If none match, nothing is added. An entry and a
                    // request that both lack the key also match, since null equals null.
                    if (requestParams["voucher_type_id"] == it["voucher_type_id"]) {
                        updateList.add(serverData.toMutableMap())
                    } else {
                        updateList.add(it)
                    }
                }
                claimContext.voucherData.voucher.voucherList = updateList
                assem.trendingViewModel.let { trendingViewModel ->
                    if (!(trendingViewModel.state as TrendingListState).hasClaimVoucher) {
                        trendingViewModel.setState { copy(hasClaimVoucher = true) }
                    }
                }
                // 弹出领取成功弹窗
                CouponDialogLauncher.launch(context, claimContext.schema, claimContext.voucherData.voucher, assem.trendingViewModel.bannerInfo?.trackParams)

            }
        } else {
            val eventOwner = assem.eventOwner()
            ViewEventBinder3.dispatch(eventOwner, CouponResultTrack(), OrderSubmitCallback4(serverResponse, 114))
        }

    }
}
