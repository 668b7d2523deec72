/*
 * Runs the resend timer for the PIN page. Once targetMillis has been reached, it shows the resend
 * prompt and counts down the remaining seconds in countdownText. It then hides that text and
 * recolors the prompt, making it clickable.
 */
package app.ui

import Y.ACListenerS103S0200000_2
import android.os.SystemClock
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

internal suspend fun EnterPinCountdown(
    targetMillis: Long,
    assem: EnterPinPageAssem,
    ui: UIAssem
) {
    TraceLogger.begin("EnterPinPageAssem@83fb.onViewCreated$8$2")
    // This reading uses uptime, so targetMillis must come from the same clock. While the target is
    // still ahead, nothing on screen changes.
    val now =  SystemClock.uptimeMillis()
    if (targetMillis > now) {
        TraceLogger.end("EnterPinPageAssem@83fb.onViewCreated$8$2")
        return
    }

    assem.resendPrompt?.let { ViewUtils5.setVisibility(0, it) }
    // Resend opens RESEND_WAIT_MILLIS after the target; if that moment has already passed, the
    // prompt is recolored and made clickable and no countdown runs.
    val dueMillis = targetMillis + EnterPinPageAssem.RESEND_WAIT_MILLIS
    if (dueMillis < now) {
        assem.resendPrompt?.setTextColorRes(R.attr.a11)
        assem.resendPrompt?.let { ViewUtils5.setClickListener(it, ACListenerS103S0200000_2(assem, ui, 25)) }
        TraceLogger.end("EnterPinPageAssem@83fb.onViewCreated$8$2")
        return
    }

    // The value is truncated to whole seconds. With 2500 ms left it is 2, so the text shows 2 and
    // then 1, and the prompt is enabled after about 2 s. Under 1000 ms it is 0, and the loop is
    // skipped.
    val secondsLeft =
        TimeUnit.MILLISECONDS.toSeconds(targetMillis + EnterPinPageAssem.RESEND_WAIT_MILLIS - now)

    // Count down once per second until the wait is over.
    for (seconds in secondsLeft downTo 1L) {
        assem.countdownText?.text = ui.context?.getString(R.string.rmn, seconds)
        assem.countdownText?.let { ViewUtils5.setVisibility(0, it) }
        delay(1000L)
    }
    // 8 is View.GONE, so the countdown frees its layout space.
    assem.countdownText?.let { ViewUtils5.setVisibility(8, it) }

    assem.resendPrompt?.let {
        it.setTextColorRes(R.attr.a11)
        ViewUtils5.setClickListener(
            it,
            ACListenerS103S0200000_2(assem, ui, 25)
        )
    }

    TraceLogger.end("EnterPinPageAssem@83fb.onViewCreated$8$2")
}
