/*
 * Claims a voucher through ClaimApi inside a named trace section. The voucher goes to onSuccess
 * when the code is OK and both data and voucher exist; otherwise onError gets the numeric code as
 * a string.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherResponseData
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.model.PanelVoucherInfo

class ClaimVoucherCoroutine2(
    private val request: ClaimVoucherRequest,
    private val onSuccess: ((PanelVoucherInfo) -> Unit)?,
    private val onError: ((String) -> Unit)?
) {
    suspend fun claimVoucher() {
        TraceSection.begin("AnchorApiUtils@b6d2.claimVoucher\$1\$1")
        val response: Response<ClaimVoucherResponseData?>? = ClaimApi.INSTANCE.claimVoucher(request)

        // A null response invokes neither callback.
        if (response != null) {
            val data = response.data
            val voucher = data?.voucher
            if (response.isCodeOK() && data != null && voucher != null) {
                onSuccess?.invoke(voucher)
            } else {
                // An OK code with a missing voucher still reaches onError.
                onError?.invoke(response.code.toString())
            }
        }
        TraceSection.end("AnchorApiUtils@b6d2.claimVoucher\$1\$1")
    }
}
