/*
 * Implements TopBarHeaderComponent with no-op behaviour: the Unit members do nothing, getFragment
 * and createComponentView return null, and shouldIntercept answers true.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS567S0100000_5

class EmptyLiveFragmentCallback : TopBarHeaderComponent {
    override fun release() = Unit
    override fun log(type: String, value1: String, value2: String, value3: String, value4: String, value5: Boolean) = Unit
    /**
     * This is the only member that returns a fixed non-null answer, true, whatever its arguments.
     */
    override fun shouldIntercept(type: String, data: String, bool1: Boolean, bool2: Boolean): Boolean = true
    override fun refresh() = Unit
    override fun getFragment(): Fragment? = null
    override fun setKeyword(keyword: String) = Unit
    override fun clear() = Unit
    override fun updateQuery(query: String) = Unit

    /**
     * A null result means no view is created, whatever context, fragment or container is passed.
     */
    override fun createComponentView(
        context: Context,
        fragment: Fragment,
        container: ViewGroup,
        callback: AwS567S0100000_5
    ): View? = null
}
