/*
 * Reports the outcome of a permission request when invoked: granted maps to 1 and denied to 0,
 * sent with the milliseconds since startTime and the black-layer flag.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.AwS361S0200000_2

class PermissionResultTracker(
    private val params: ExtensionParams?,
    private val isGranted: Boolean,
    private val startTime: Long,
    private val activity: Activity
) : Function0<Unit> {

    override fun invoke() {
        val previousPage = params?.previousPage
        val enterFrom = params?.enterFrom
        // Null params or a null enterMethod give an empty string, while previousPage and enterFrom
        // stay nullable.
        val enterMethod = params?.enterMethod ?: ""
        val resultFlag = if (isGranted) 1 else 0
        val coinTaskDialog = System.currentTimeMillis() - startTime
        val isBlackLayer = params?.isBlackLayer ?: false

        LocationLatencyReporter.reportLatency(
            previousPage,
            enterFrom,
            enterMethod,
            resultFlag,
            coinTaskDialog,
            isBlackLayer,
            AwS361S0200000_2(this.activity, this.params, 237)
        )
    }
}
