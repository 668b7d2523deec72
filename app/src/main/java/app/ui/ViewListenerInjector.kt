package app.ui

import android.view.View

/**
 * The hook of the UI test automation that listens to views: offline (test) builds hand it their
 * views. No automation runs with this build, so it leaves a view's listeners as they are.
 */
class ViewListenerInjector private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmStatic
        fun injectViewListener(view: View?) {
            // No automation listens to the view.
        }
    }
}
