/*
 * Callbacks a feed card host provides for visibility, listener binding, fragment attachment with a
 * tab type, and bind.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS581S0100000_19

interface FeedCardHost {
    fun onVisible()
    fun onVisibilityChanged(visible: Boolean)
    fun bindListener(listener: AwS581S0100000_19)
    fun onHidden()
    fun attachFragment(fragment: Fragment, tabType: EmptyStateType)
    fun onBind()
}
