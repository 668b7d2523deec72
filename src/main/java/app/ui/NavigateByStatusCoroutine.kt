package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs both awaits concurrently in a child scope and returns a pair: the first value comes from
 * idData, the second from friendsIdData. A failure in either one cancels the other.
 */
suspend fun navigateByStatus(idData: SocialAvatarIdData, friendsIdData: app.ui.FriendsSocialAvatarIdData)
    = coroutineScope {
    TraceLogger.begin("MixStudioBaseViewModel@9c39.navigateByStatus\$2")
    val first = async { awaitSocialAvatarIdResult(idData) }
    val second = async { awaitFriendsIdResult(friendsIdData) }
    // parallel await
    val result = Pair<Any?, Any?>(first.await(), second.await())
    TraceLogger.end("MixStudioBaseViewModel@9c39.navigateByStatus\$2")
    return@coroutineScope result
}
