/*
 * Listens for the result of a pet sync for one conversation. Either result starts a new pet
 * request for the holder's current conversation on the default dispatcher. A successful sync also
 * logs whether the pet data cached at construction matched the synced data.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PetCacheHitReporter(
    private val holder: PetConversationHolder,
    private val cachedData: StreakPetData?
) : PetSyncListener {

    /**
     * Failure only starts a new request and logs no hit event.
     */
    override fun onFailure() {
        val conversationId = holder.conversationId
        CoroutineScope(Dispatchers2.getDefault()).launch {
            StreakPetRequestCoroutine(conversationId).run()
        }
    }

    override fun onPetSynced(streakPetData: StreakPetData?, hasInvited: Boolean) {
        val conversationId = holder.conversationId
        CoroutineScope(Dispatchers2.getDefault()).launch {
            StreakPetRequestCoroutine(conversationId).run()
        }

        // The comparisons are null-safe. If both objects are null, every pair is null == null and
        // the result is a hit. If only the cache is null, a hit needs every compared synced field
        // to be null.
        val cid = holder.conversationId
        // The cache counts as hit when every compared field matches the fresh data
        val isSame =
            cachedData?.status == streakPetData?.status
                    && cachedData?.inviterUid == streakPetData?.inviterUid
                    && cachedData?.experiencePoints == streakPetData?.experiencePoints
                    && cachedData?.expForLevel == streakPetData?.expForLevel
                    && cachedData?.name == streakPetData?.name

        ServiceLocator5.instance.ensureInit()
        EventLogger13.trackEventAll(
            "hit_cache_data",
            mutableMapOf(
                "is_hit_cache" to PetEventUtils.formatBool(isSame),
                "conversation_id" to cid,
                "conversation_type" to ConversationTypeUtil.getType(cid).toString()
            ).apply {
                // A creation time is added only for the side that is non-null, so the event may
                // carry both times, one of them or neither.
                cachedData?.let {
                    put("create_time_for_cache", "${it.createTime}")
                }
                streakPetData?.let {
                    put("create_time_for_current_request", "${it.createTime}")
                }
            }
        )
    }
}
