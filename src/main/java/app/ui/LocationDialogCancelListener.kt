/*
 * Handles the cancel button of a location dialog by tagging the logging session with the d6a
 * string, reporting the cancel with the time since startTime, and passing result code 1 to the
 * optional listener.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS361S0200000_2

class LocationDialogCancelListener(
    val context: Context,
    val extras: LocationExtras?,
    val startTime: Long,
    val listener: NearbyListener?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppLogger2.instance.getSession().putTag(
            "location",
            context.getResources().getString(R.string.d6a),
            false,
        )
        val enterFrom = extras?.enterFrom
        val groupId = extras?.groupId
        val traceId = extras?.traceId
        // Elapsed milliseconds since startTime; for example, a startTime of 1000 and a tap at 3500
        // give 2500.
        val duration = System.currentTimeMillis() - startTime
        val cancelEvent = AwS361S0200000_2(context, extras, 238)
        LocationLatencyReporter.reportCancel(enterFrom, groupId, traceId, 0, duration, cancelEvent)
        val l = listener
        if (l != null) {
            // Code 1 marks a user cancel; a null listener skips the callback, but the report above
            // still goes out.
            l.onResult(1, "cancel in open settings dialog")
        }
    }
}
