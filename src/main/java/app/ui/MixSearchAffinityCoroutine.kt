/*
 * Loads all friends from the IM user service and rebuilds the mutual-friend map on dispatcher. If
 * the social affinity service is present and returns "default" items, it also rebuilds the
 * affinity map on dispatcher; otherwise that step is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mixsearch.MixSearchServiceImpl
import kotlinx.coroutines.withContext

suspend fun MixSearchServiceImpl.updateMutualFriendAndAffinityMap() {
    TraceLogger.begin("MixSearchServiceImpl@ff6.updateMutualFriendAndAffinityMap$1")
    val allFriends = ServiceLocator.getIMService(false).imUserService.getAllFriends()
    withContext(dispatcher) {
        updateMutualFriendMap(allFriends)
    }
    val iSocialAffinityService = pluggableSpi(ISocialAffinityService::class.java)
    iSocialAffinityService?.getAffinityItems("default")?.let {
        withContext(dispatcher) {
            updateAffinityMap(it)
        }
    }
    TraceLogger.end("MixSearchServiceImpl@ff6.updateMutualFriendAndAffinityMap$1")
}
