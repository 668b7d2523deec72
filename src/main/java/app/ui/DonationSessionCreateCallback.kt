/*
 * Receives the donation session create response. Either outcome reports a code, the elapsed time,
 * the endpoint and a success flag through RequestHelper. It then posts the body, or null on
 * failure, to the callback on the main looper.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.compliance.api.model.DonationSessionResponse

class DonationSessionCreateCallback(
    val startTimeMillis: Long,
    val callback: (DonationSessionResponse?) -> Unit
) : NetworkCallback<DonationSessionResponse> {
    override fun onResponse(
        call: ApiCall<DonationSessionResponse>,
        apiResponse: ApiResponse<DonationSessionResponse>
    ) {
        // Elapsed time counts from startTimeMillis, so the caller has to capture it right before
        // sending the request.
        val costMillis = System.currentTimeMillis() - startTimeMillis
        RequestHelper.report(0, costMillis, "/tiktok/v1/donation/session/create/", true)
        val response = apiResponse.body
        ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), Runnable {
            callback(response) })
    }

    override fun onFailure(call: ApiCall<DonationSessionResponse>, throwable: Throwable) {
        val costMillis = System.currentTimeMillis() - startTimeMillis
        // On failure the code comes from the throwable; success always reports 0.
        val errorCode = NetworkErrorUtils.getResultCode(throwable)
        RequestHelper.report(errorCode, costMillis, "/tiktok/v1/donation/session/create/", false)
        ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), Runnable {
            callback(null) })
    }
}
