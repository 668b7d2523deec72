/*
 * Sends a block request for a user through the card ability, then posts the resulting block status
 * to the user service's live data, with both steps inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.BlockStatus
import com.ss.android.ugc.aweme.relation.usercard.ability.UserCardListAbility
import com.ss.android.ugc.aweme.userservice.api.IUserService

internal suspend fun blockUser(
    ability: UserCardListAbility,
    userId: String,
    sourceId: String,
    blockType: Int,
    alertMsg: String
) {
    TraceSection.begin("UserCardListAbility@7b48.block\$1")
    val result = ability.requestBlock(blockType, userId, sourceId)
    val service = ServiceManager.get().getService(IUserService::class.java)
    // A null result from the request is posted as block status 0.
    service.getBlockStatusLiveData().postValue(BlockStatus(userId, result?.blockStatus ?: 0))
    TraceSection.end("UserCardListAbility@7b48.block\$1")
}
