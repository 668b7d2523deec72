package app.ui

import android.app.Activity

/**
 * The tracing service that hears when the main activity has been created. No tracer runs here.
 */
interface TracingServices {
    fun onMainActivityCreated(activity: Activity)

    companion object {
        @JvmStatic
        fun get(): TracingServices? = null
    }
}
