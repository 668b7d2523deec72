/*
 * Turns an incremental-sync response into two flags for onResult: whether the call succeeded, and
 * whether the server's result asked for a full sync.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordResponseModel
import kotlin.jvm.internal.AwS176S0101000_30

class IncrementalSyncCallback(onResult: AwS176S0101000_30) : ResultCallback89 {

    val onResult: (Boolean, Boolean) -> Unit = onResult

    override fun onSuccess(value: Any?) {
        val response = value as OutreachRecordResponseModel?
        DispersionLog.logger.logDispersion("incrementalSync success, statusCode: ${response?.statusCode}")
        if (response == null || response.statusCode != 0) {
            this.onResult.invoke(false, false)
        } else {
            val result = response.result
            // fullSync defaults to false when result or its flag is null. Failures and nonzero
            // status codes always pass (false, false).
            this.onResult.invoke(true, result?.fullSync ?: false)
        }
    }

    override fun onFailure(t: Throwable) {
        DispersionLog.logger.logDispersion("incrementalSync fail, throwable: $t")
        this.onResult.invoke(false, false)
    }
}
