/*
 * Turns a lambda into a back stack listener. Only onBackStackChanged runs the callback, and every
 * other notification is ignored.
 */
package app.ui

import androidx.fragment.app.Fragment

class CallbackBackStackListener(
    private val callback: () -> Unit
) : BackStackChangeListener2 {
    override fun onBackStackChangeCancelled() {}
    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}
    override fun onBackStackChangeProgressed(event: BackStackChangeEvent) {}
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}

    override fun onBackStackChanged() {
        this.callback()
    }
}
