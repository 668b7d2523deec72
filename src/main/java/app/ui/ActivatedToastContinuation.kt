/*
 * A suspend function object that, once launched in a coroutine scope, waits, then shows a
 * tick-icon toast with fixed text on the top activity, all between a pair of trace markers using
 * the same tag.
 */
package app.ui

import com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingManagerCommon
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the "activated" toast on the top activity once the configured delay has passed.
class ActivatedToastContinuation(
    val onBoardingManager: TTPayOnBoardingManagerCommon
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TTPayOnBoardingManagerCommon@2d28.doAfterTTPayActivated\$11")
        // The delay is read from the current config each time invoke runs, so a changed setting
        // takes effect on the next run.
        delay(TtpayConfigHolder.getTtpayConfig().activatedToastSetting.delayTimeMs)
        // With no top entry, or one without an activity, no toast is shown, but the end trace
        // still runs.
        PipoServices.getActivityHolder().getTop()?.activity?.let { currentActivity ->
            val act = findActivity(currentActivity)
            // findActivity can yield null, and then the toast is skipped.
            if (act != null) {
                val toastBuilder = ActivityToastBuilder(act)
                toastBuilder.setText(onBoardingManager.context.getString(R.string.mys))
                toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
                toastBuilder.setTextColorAttr(R.attr.a0r)
                // The toast stays for 3000 ms, cannot be cancelled by the user, and dismisses
                // itself.
                toastBuilder.setDuration(3000L)
                toastBuilder.config.innerConfig.isCancelable = false
                toastBuilder.setAutoDismiss(true)
                toastBuilder.show()
            }
        }
        TraceLogger.end("TTPayOnBoardingManagerCommon@2d28.doAfterTTPayActivated\$11")
    }
}
