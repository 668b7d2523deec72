/*
 * Calls the anchor motion info API, treating any thrown exception as a null response. It reports
 * success or failure with the time elapsed since the caller's startTime. A usable payload goes to
 * onSuccess; otherwise onError receives the body's code and message, either of which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.common.api.EcVideoApi
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoRequest
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoResponse

/**
 * Fetches anchor motion info and reports the result and the elapsed time to [AnchorEventTracker3].
 */
class AnchorMotionInfoFetcher {

    suspend fun fetchAnchorMotionInfo(
        request: GetAnchorMotionInfoRequest,
        startTime: Long,
        onSuccess: ((GetAnchorMotionInfoResponse) -> Unit)?,
        onError: ((Int?, String?) -> Unit)?
    ) {
        val response = try {
            // Reading operator forces the lazy shared holder to be created before the request is
            // sent.
            AnchorApiHolder.wrapper.operator
            EcVideoApi.api.getAnchorMotionInfo(request)
        } catch (e: Exception) {
            null
        }

        val elapsed = System.currentTimeMillis() - startTime
        // The payload is non-null only for a successful response whose body has data, so a failed
        // status or null data both take the failure path.
        val payload = response?.takeIf { it.isSuccessful }?.body()?.data

        if (payload != null) {
            AnchorEventTracker3.reportResult(
                success = true,
                duration = elapsed,
                sceneId = request.anchorScene
            )
            // Without a success callback the failure path below runs as well.
            if (onSuccess != null) {
                onSuccess.invoke(payload)
                return
            }
        }

        AnchorEventTracker3.reportResult(
            success = false,
            duration = elapsed,
            sceneId = request.anchorScene
        )

        // After an exception both arguments are null; for an unsuccessful response they come from
        // whatever body is present.
        onError?.invoke(
            response?.body()?.code,
            response?.body()?.message
        )
    }
}
