/*
 * Retries a failed image load when the network gets better, holding the image only weakly so this
 * listener does not keep it alive.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage
import java.lang.ref.WeakReference

class EcomImageRetryListener(image: EcomFlattenUIImage) : NetworkStatusCallback {

    val imageRef = WeakReference(image)

    override fun onNetworkStatus(status: NetworkState) {
        val image = imageRef.get() ?: return
        val loadInfo = image.loadInfo
        val previousStatus = loadInfo.networkStatus
        val url = image.imageUrl
        // Retries only for a non-empty URL, a FAIL state, fewer than two earlier retries and retry
        // not disabled. The network must also change to STRONG from any other state, or to WEAK
        // from a state that was neither STRONG nor WEAK. For example, STRONG to WEAK never
        // retries.
        val shouldRetry = if (NonEmptyStrings.isNonEmpty(url)) {
            loadInfo.loadState == LoadState.FAIL &&
                loadInfo.retryCount < 2 &&
                !loadInfo.retryDisabled &&
                (
                    (status == NetworkState.STRONG && previousStatus != NetworkState.STRONG) ||
                        (status == NetworkState.WEAK && previousStatus != NetworkState.STRONG && previousStatus != NetworkState.WEAK)
                    )
        } else {
            false
        }
        // The status is stored whatever the decision, so the next callback compares against it.
        loadInfo.networkStatus = status
        if (shouldRetry) {
            loadInfo.retryCount = loadInfo.retryCount + 1
            loadInfo.retrySource = RetrySource.NETWORK
            loadInfo.loadState = LoadState.LOADING
            EventLogger.trackEvent(
                "rd_tiktokec_image_no_network_retry",
                emptyMap<String, String>(),
                RetryEventParamsProvider(
                    previousStatus,
                    status,
                    image,
                    5
                )
            )
            // The reload runs 300 ms later, keyed by the image's retry token.
            ViewUtils.postDelayed(300L, EcomFlattenUIImage.retryRunnable, image.retryToken)
        }
    }
}
