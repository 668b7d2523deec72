package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Counts down in seconds: while [scope] is active, each iteration waits
 * one second, decrements [elapsed], and shows the remaining seconds in
 * the countdown TextView as `"{seconds}s"`. Once the countdown reaches
 * zero, the scope is cancelled, [view] is hidden, and a
 * `no_interaction` / `top_voucher_remind` event is reported via
 * [TakoReportHelper2.reportVoucherDisplayEvent].
 */
suspend fun remindBoxCountdown(
    scope: CoroutineScope,
    elapsed: ElapsedTime,
    view: View,
    dialogData: DialogData2,
    params: Map<String, Any?>
) {
    while (scope.isActive) {
        delay(1000)
        // Decrements before display: starting at 5, "4s" shows after one second and the view hides
        // after five.
        elapsed.element -= 1
        view.findViewById<TextView>(R.id.eq4).text = "${elapsed.element}s"
        if (elapsed.element <= 0) {
            // Cancellation is cooperative, so the non-suspending lines below still run; the loop
            // exits at its next isActive check.
            scope.cancel()
            ViewUtils.setVisibility(View.GONE, view)
            TakoReportHelper2.reportVoucherDisplayEvent(
                dialogData,
                params,
                "no_interaction",
                "top_voucher_remind"
            )
        }
    }
}
