/*
 * Singleton whose getHelper returns the IDMSendToFriendMenuActionHelper read through the
 * getLazyFromIOC property delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.api.util.IDMSendToFriendMenuActionHelper

object IDMSendToFriendHelperHolder {

    private val helperLazy by getLazyFromIOC<IDMSendToFriendMenuActionHelper>()

    fun getHelper() = helperLazy
}
