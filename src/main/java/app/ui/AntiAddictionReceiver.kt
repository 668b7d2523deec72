/*
 * Handles incoming broadcasts in three steps: it may record the broadcast for activity logging,
 * notifies the network handler on connectivity changes, and routes an anti-addiction click to the
 * view-pager ability in the trigger's scope. Every non-null broadcast reaches handleClickAction
 * exactly once, whichever branch it takes.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionVideoAssemTrigger
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class AntiAddictionReceiver(val trigger: AntiAddictionVideoAssemTrigger) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Recording needs logging enabled, a non-null intent and an action missing from the
        // whitelist; shouldReport then decides whether to record.
        if (!ActivityTracker.isLoggingDisabled && intent != null && !BroadcastWhitelist.actions.contains(intent.action)) {
            if (BroadcastWhitelist.shouldReport("onBroadcastReceiverReceive")) {
                ActionLogger.record()
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            NetworkChangeHandler.onConnectivityChange()
            // A connectivity broadcast still gets its click check before the early return.
            handleClickAction(intent)
            return
        }
        handleClickAction(intent)
    }

    fun handleClickAction(intent: Intent?) {
        if (intent == null) return
        // A missing extra, or an exception while reading it, ends handling with no effect.
        val actionId = try {
            intent.getStringExtra("action_id") ?: return
        } catch (e: Exception) {
            return
        }
        if (actionId == "anti_addiction_click") {
            // When no ability is found for the scope, the null result skips the click call.
            AbilityRegistry.getAbility(AbilityRegistry.getScope(trigger), IViewPagerComponentAbility::class.java, null)?.onAntiAddictionClick()
        }
    }
}
