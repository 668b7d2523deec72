/*
 * Intercepts back-button and swipe-down dismiss events and, when the mis-touch timing rules match,
 * shows a toast and consumes the event so the dismissal does not happen. The constructor registers
 * child-scene lifecycle callbacks on a navigation scene picked by a gate, and destroy unregisters
 * them from the activity's navigation scene. Fields carry the last handled event time, the toast
 * count and the interval across calls.
 */
package app.ui

import android.app.Activity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

class MisTouchToastInterceptor(
    hostActivity: HostActivity,
    scene: Scene,
    @JvmField val isEnabledProvider: () -> Boolean,
    @JvmField val onToastShown: ThreeArgCallback<String, Int, Long, Unit>,
) : BackInterceptor {
    @JvmField val hostActivity: Activity = hostActivity
    @JvmField var currentToast: Toast2? = null
    @JvmField var lastToastShownTime: Long = 0
    @JvmField var lastEventTime: Long = 0
    @JvmField var toastCount: Int = 0
    @JvmField val constructionTime = System.currentTimeMillis()
    /**
     * Sets the minimum gap between handled events. A negative config value lets the first toast
     * show, then becomes Long.MAX_VALUE so no later event passes.
     */
    @JvmField var intervalThreshold: Long = MisTouchConfig.getConfig().timeInterceptInterval
    @JvmField val toastMessage: String = hostActivity.getString(R.string.dsa)
    @JvmField val navigationCallbacks = NavigationChildCallbacks(this)

    init {
        val navigationScene = if (!LoginMethodGate.isEnabled()) {
            (hostActivity as? SAAActivity)?.hostNavigationScene
        } else {
            FragmentManagerProvider.forScene(scene)?.navigationScene
        }
        navigationScene?.registerChildSceneLifecycleCallbacks(navigationCallbacks, true)
    }

    override fun handleDismissEvent(eventName: String): Boolean {
        if (eventName == "system_back_button" || eventName == "swipe_down") {
            val now = System.currentTimeMillis()
            if (now - lastEventTime > intervalThreshold) {
                val elapsedMs = now - constructionTime
                // A triggerEnd of -2 hands the decision to the provider, and the toast shows only
                // when it returns false. Otherwise the time elapsed since construction must reach
                // the trigger start and, when triggerEnd is positive, must not exceed it; for
                // example, trigger 1000 and end 5000 shows the toast from 1000 to 5000 ms.
                if (if (MisTouchConfig.getConfig().timeMisTouchTriggerEnd == -2L) {
                        !isEnabledProvider()
                    } else {
                        elapsedMs >= MisTouchConfig.getConfig().timeMisTouchTrigger && (MisTouchConfig.getConfig().timeMisTouchTriggerEnd <= 0 || elapsedMs <= MisTouchConfig.getConfig().timeMisTouchTriggerEnd)
                    }) {
                    val toast = ToastFactory.createToast(
                        hostActivity,
                        3086,
                        CreativeToastBuilder().apply {
                            message(toastMessage)
                            duration(MisTouchConfig.getConfig().timeToastShow)
                            onDismissListener(ToastDismissListener2(this@MisTouchToastInterceptor))
                        }
                    ) as Toast2
                    toast.show()
                    currentToast = toast
                    toastCount++
                    onToastShown.invoke(eventName, toastCount, lastToastShownTime)
                    lastToastShownTime = System.currentTimeMillis()
                    lastEventTime = now
                    if (intervalThreshold < 0L)
                        intervalThreshold = Long.MAX_VALUE
                    return true
                }
            }
            // Every event that is not consumed also dismisses any open toast.
            currentToast?.dismiss()
            return false
        }
        currentToast?.dismiss()
        return false
    }

    override fun isSystemBackBlocked() = false

    override fun isTouchBlocked() = false

    override fun destroy() {
        FragmentManagerProvider.forActivity(hostActivity)?.navigationScene?.unregisterChildSceneLifecycleCallbacks(navigationCallbacks)
    }
}
