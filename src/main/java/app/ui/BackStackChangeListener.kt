/*
 * Adapts one no-argument callback to FragmentBackStackListener. Only onBackStackChanged runs it,
 * and the started, progressed, committed and cancelled notifications are ignored.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.ui.BackStackChangeEvent
import common.FragmentBackStackListener

// Forwards every completed back stack change to the callback
public class BackStackChangeListener(callback: () -> Unit) : FragmentBackStackListener {
    val callback: () -> Unit

    init {
        this.callback = callback
    }

    override fun onBackStackChangeStarted(currentFragment: Fragment, pop: Boolean) {
    }

    /**
     * Runs on each completed change, and passes on neither the fragment nor the pop flag.
     */
    override fun onBackStackChanged() {
        this@BackStackChangeListener.callback.invoke()
    }

    override fun onBackStackChangeProgressed(backEvent: BackStackChangeEvent) {
    }

    override fun onBackStackChangeCommitted(currentFragment: Fragment, pop: Boolean) {
    }

    override fun onBackStackChangeCancelled() {
    }
}
