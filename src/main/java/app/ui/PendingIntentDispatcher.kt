/*
 * Launches one stored intent from the application context when any activity next resumes. This
 * happens only if the intent was queued less than two minutes earlier and its key has not been
 * recorded in keva before. Callers set pendingIntent, pendingKey and pendingTime; every other
 * lifecycle callback does nothing.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.router.monitor.RouterPageMonitor

/**
 * 延迟 启动新的 Activity
 */
object PendingIntentDispatcher : Application.ActivityLifecycleCallbacks {
    val keva by lazy { ("com.aspect.resumedPendingKeva_0".ext()) }

    @JvmField
    var pendingIntent: Intent? = null

    @JvmField
    var pendingKey = ""

    @JvmField
    var pendingTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // With pendingTime at t, a resume at t + 90 s passes (90,000 < 120,000), while one at t +
        // 130 s is ignored. The default pendingTime of 0 always fails this check.
        if (System.currentTimeMillis() - pendingTime < 120_000L && pendingIntent != null && !TextUtils.isEmpty(pendingKey)) {
            // A key already in keva blocks the launch and leaves the fields set, so each key
            // launches at most once.
            if (!keva.contains(pendingKey)) {
                keva.storeLong(pendingKey, System.currentTimeMillis())
                val applicationContext = AppContextHolder.context
                val intent = pendingIntent!!
                RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(applicationContext, intent, "Context_startActivity_1")
                IntentLauncher.prepare(intent, applicationContext)
                applicationContext.startActivityByIntent(
                    intent,
                    InvocationToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1rRolYszAemCplyRBIESIa/NT+bPLWtCWX8I",
                        null
                    )
                )
                // pendingTime is kept; clearing the intent and the key is enough to stop later
                // resumes from launching again.
                pendingIntent = null
                pendingKey = ""
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
