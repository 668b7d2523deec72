/*
 * Returns true when the host API exists and reports live as available, or when OfflineChecker
 * reports a regression test.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

class SparkAvailabilityCheck : Function0<Boolean> {

    override fun invoke(): Boolean {
        val hostApi = pluggableSpi(ISparkHostApi::class.java)
        return (hostApi != null && hostApi.isLiveAvailable()) || OfflineChecker.instance.isRegressionTest()
    }

}
