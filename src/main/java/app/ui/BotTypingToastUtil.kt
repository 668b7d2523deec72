/*
 * Limits a bot typing prompt to at most one run every three seconds, using a shared in-memory map
 * of last-show timestamps. On the first recorded show, it also attaches a
 * CommerceAgentToastObserver to the chosen lifecycle owner.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.commercialize.chatagent.common.utils.CommerceAgentToastObserver

object BotTypingToastUtil {
    val cache: MutableMap<String, Long> by lazy { mutableMapOf() }

    fun showBotTypingToast(activity: Activity) {
        // Prefers the top stack entry's lifecycle owner and falls back to the activity; if neither
        // is a LifecycleOwner, nothing runs.
        val lifecycleOwner = ActivityStack.top()?.lifecycleOwner ?: activity
        if (lifecycleOwner is LifecycleOwner) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            val r = ErrorEvent(activity, 111)
            try {
                val now = System.currentTimeMillis()
                val lastShow = cache["bot_typing_toast"] ?: 0L
                // Show the toast at most once every 3 seconds
                if (now - lastShow < 3000L) return

                r()
                // The observer is added only before any show has been recorded, so repeated shows
                // do not stack observers.
                if (cache["bot_typing_toast"] == null || cache["bot_typing_toast"] == 0L) {
                    lifecycleOwner.lifecycle.addObserver(CommerceAgentToastObserver())
                }
                // The timestamp is set last, so an exception from r() or addObserver leaves the
                // throttle unset and the next call can retry.
                cache["bot_typing_toast"] = System.currentTimeMillis()
            } catch (e: Exception) {
                reportErrorCatch.report(e)
            }
        }
    }
}
