package app.ui

import android.view.View
import org.json.JSONObject

/**
 * The hook of the UI test automation: offline (test) builds hand it their views, so that the
 * automation can listen to them, and the event params that they log. No automation runs with this
 * build, so it blocks no event, adds nothing to the params, and leaves a view's listeners as they
 * are.
 */
class ViewInjector private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val injector: Companion = this

        /** Whether the automation keeps the app's events from being uploaded. */
        @JvmStatic
        fun isBlocked(): Boolean = false

        @JvmStatic
        fun injectViewListener(view: View?) {
            // No automation listens to the view.
        }

        @JvmStatic
        fun injectContext(view: View?) {
            // No automation takes the view's context.
        }

        @JvmStatic
        fun addDebugInfo(params: Map<String, String>?) {
            // No automation adds its run's info to the params.
        }

        @JvmStatic
        fun addDebugInfo(params: JSONObject?) {
            // No automation adds its run's info to the params.
        }
    }
}
