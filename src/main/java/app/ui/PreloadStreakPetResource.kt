/*
 * Preloads the single pet resource that resourceKey selects for one conversation. Single chats use
 * the config's single-pet description map and all other conversations use the group map. Nothing
 * is loaded when the key is not configured. Otherwise the resource's status is tracked in
 * PetStatusCache.streakPetStatusMap under channel plus bundle.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceStatus

internal class PreloadStreakPetResource(
    val streakPetData: StreakPetData,
    val resourceKey: String,
) {
    fun preloadStreakPetResource() {
        TraceUtils.beginSection("StreakPetResourceHelper@d9a5.preloadStreakPetResource\$1")
        val conversation = ConversationManager
            .getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .getConversationById(streakPetData.conversationId)
        // A conversation that is not found in the store gives null here, which takes the group-map
        // branch.
        val description = if (conversation?.isSingleChat == true) {
            PetStatusCache.configLazy.streakPetResourceDescriptionMap[resourceKey] ?: run {
                // Each early return closes the trace section first, so begin and end calls stay
                // paired on every path.
                TraceUtils.endSection("StreakPetResourceHelper@d9a5.preloadStreakPetResource\$1")
                return
            }
        } else {
            PetStatusCache.configLazy.streakGroupPetResourceDescriptionMap[resourceKey]
                ?: run {
                    TraceUtils.endSection("StreakPetResourceHelper@d9a5.preloadStreakPetResource\$1")
                    return
                }
        }
        val unitKey = StringBuilder()
            .append(description.channel)
            .append(description.bundle)
            .toString()
        // Only a missing entry starts a load. Once an entry is LOADING, SUCCESS or FAILED, later
        // calls for the same channel and bundle do nothing, so a failed resource is not reloaded
        // here.
        if (PetStatusCache.streakPetStatusMap[unitKey] == null) {
            PetStatusCache.streakPetStatusMap[unitKey] =
                StreakPetResourceStatus(description, ResourceLoadState.LOADING)
            PetStatusCache.loadResource(description) { success ->
                PetStatusCache.streakPetStatusMap[unitKey] = StreakPetResourceStatus(
                    description,
                    if (success) ResourceLoadState.SUCCESS else ResourceLoadState.FAILED
                )
            }
        }
        TraceUtils.endSection("StreakPetResourceHelper@d9a5.preloadStreakPetResource\$1")
    }
}
