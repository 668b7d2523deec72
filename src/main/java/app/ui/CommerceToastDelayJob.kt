package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment

// One-shot job that shows the toast once the given delay has passed
suspend fun commerceToastDelayJob(delayMs: Long, host: Activity, anchor: Fragment) {
    TraceLogger.begin("CommerceAgentToastUtil@2736.toastWhenTypeWithDelay\$1")
    // Runs before the toast, so the toast appears only after delayMs has passed.
    DelayHelper2.delay(delayMs)
    anchor.view
    BotTypingToastUtil.showBotTypingToast(host)
    TraceLogger.end("CommerceAgentToastUtil@2736.toastWhenTypeWithDelay\$1")
}
