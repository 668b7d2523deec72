/*
 * Waits for a bottom-skip signal, either bounded by timeoutMillis or as a fixed delay, stores the
 * outcome on the component as 1 or 0, then runs BottomSkipUpdater on the main dispatcher.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class BottomSkipAnimationCoroutine(
    private val useTimeout: Boolean,
    private val timeoutMillis: Long,
    private val component: BaseInterestSelectionComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation\$1")
        // withTimeoutOrNull cancels the flow wait after timeoutMillis and yields null. For
        // example, a limit of 500 ms with no match gives null.
        val result: Boolean? = if (useTimeout) {
            withTimeoutOrNull(timeoutMillis, BottomSkipAnimationResult())
        } else {
            // This branch never reads the flow, so the result is null once the delay ends.
            delay(timeoutMillis)
            null
        }
        "isRTL? ${component.rootView?.let { it.layoutDirection == View.LAYOUT_DIRECTION_RTL }}"
        // Only true gives 1; false and null both give 0.
        val flag: Boolean = result == true
        component.bottomSkipValue = if (flag) 1 else 0
        withContext(Dispatchers.Main, BottomSkipUpdater(component))
        TraceLogger.end("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation\$1")
    }

}
