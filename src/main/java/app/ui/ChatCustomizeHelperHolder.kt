/*
 * Singleton exposing one IChatCustomizeHelper supplied by the getLazyFromIOC property delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper

object ChatCustomizeHelperHolder {

    private val helperLazy by getLazyFromIOC<IChatCustomizeHelper>()

    fun getHelper() = helperLazy

}
