/*
 * Reduces a full-sync response to one Boolean for the supplied onResult function, logging every
 * success or failure first.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordResponseModel
import kotlin.jvm.internal.AFwS267S0000000_30

class FullSyncCallback(onResult: AFwS267S0000000_30) : ResultCallback89 {

    val onResult: (Boolean) -> Unit = onResult

    override fun onSuccess(value: Any?) {
        val response = value as OutreachRecordResponseModel?
        DispersionLog.logger.logDispersion("fullSync success, statusCode: ${response?.statusCode}")
        // A null response or any nonzero status code reports false, the same as a failure.
        this.onResult.invoke(response != null && response.statusCode == 0)
    }

    override fun onFailure(t: Throwable) {
        DispersionLog.logger.logDispersion("fullSync fail, $t")
        this.onResult.invoke(false)
    }
}
