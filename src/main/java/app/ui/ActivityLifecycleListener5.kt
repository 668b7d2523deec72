/*
 * Forwards activity start and stop callbacks to the BillingAppLifecycleEvent handlers on the
 * context's event bus, passing along the activity, the context and this listener; every other
 * lifecycle callback does nothing.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener5(private val context:ActivityUpdateListenAction) : Application.ActivityLifecycleCallbacks {

    /**
     * Never assigned in this class, so it stays null unless set from elsewhere.
     */
    var callback: IapOrder? = null

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Passing this listener gives each handler access to its public callback field.
        context.eventBus.dispatcher().onResult(BillingAppLifecycleEvent) {
            it.onActivityStarted(activity, context, this@ActivityLifecycleListener5)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
        context.eventBus.dispatcher().onResult(BillingAppLifecycleEvent) {
            it.onActivityStopped(activity, context, this@ActivityLifecycleListener5)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
