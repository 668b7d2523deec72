/*
 * Wraps a FriendsService in lazyValue and returns its value from getFriendsService.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMFriendsService

object IMFriendsServiceProvider {
    private val service = lazyValue<IMFriendsService>(FriendsService())

    fun getFriendsService(): IMFriendsService = service.value
}
