/*
 * Records the class name of each resumed activity and notifies only when it differs from the last
 * one recorded.
 */
package app.ui

import android.app.Activity

class PageResumeTracker : ActivityLifecycleAdapter2() {

    override fun onActivityResumed(activity: Activity) {
        val className = activity.javaClass.name
        if (className != LogInitializer.currentPageName) {
            LogInitializer.currentPageName = className
            LogInitializer.onPageChanged(className)
        }
    }
}
