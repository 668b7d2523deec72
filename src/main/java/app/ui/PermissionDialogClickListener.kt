/*
 * Handles a click on the location permission dialog. It reports the click with the navigation
 * fields and the time elapsed since startTime, then runs the optional callback.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import kotlin.jvm.internal.AwS361S0200000_2

class PermissionDialogClickListener(
    private val startTime: Long,
    private val activity: Activity,
    private val callback: ActionCallback38?,
    private val params: LocationRequestContext
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        var enterFrom: String? = null
        var enterMethod: String? = null
        var previousPage: String? = null

        val extensionParams = params.extensionParams
        if (extensionParams != null) {
            enterFrom = extensionParams.enterFrom
            enterMethod = extensionParams.enterMethod
            previousPage = extensionParams.previousPage
        }

        val currentTime = System.currentTimeMillis()
        // Milliseconds since startTime. For example, startTime 1000 and a click at 1750 give 750.
        val duration = currentTime - startTime
        val lambda = AwS361S0200000_2(activity, params, 216)

        LocationLatencyReporter.reportClick(
            enterFrom,
            enterMethod,
            previousPage,
            0,
            duration,
            lambda
        )

        // Runs only after the click has been reported; a null callback is skipped.
        callback?.execute()
    }
}
