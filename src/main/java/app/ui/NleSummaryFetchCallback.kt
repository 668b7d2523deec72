/*
 * Bridges the asset-fetch listener to a result channel: a failure becomes an exception, and a
 * success yields the first asset's summary string.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetItemInfo
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse

class NleSummaryFetchCallback(
    private val continuation: ResultChannel<String>
) : IFetchAssetItemInfo {
    override fun onFailed(result: ExceptionResult?) {
        // The exception message is null whenever the result or its msg is null.
        continuation.resumeWithException(
            RuntimeException(result?.msg)
        )
    }

    override fun onSuccess(o: Any?) {
        val response = o as AssetItemResponse?
        val summary = response?.data?.asset_list?.firstOrNull()?.business_extra?.nle_summary
        // The literal text "null" counts as missing, so it yields an empty string like a null
        // summary does.
        val result = if (summary != null && StringUtils.isValid(summary) && summary != "null") {
            summary
        } else {
            ""
        }
        continuation.resume(result)
        // Closes the channel only after the value is delivered.
        CallbackCleanup.close(continuation)
    }
}
