/*
 * Starts loading every pet resource the config lists for entering the chat page and tracks each
 * one in PetStatusCache.enterChatPageStatusMap under a key of channel plus bundle. The trace
 * section brackets the whole loop, and loads that finish later update their entries outside it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceStatus

internal class PreloadEnterChatPageStreakPetResource {

    fun preloadEnterChatPageStreakPetResource() {
        TraceUtils.beginSection("StreakPetResourceHelper@d9a5.preloadEnterChatPageStreakPetResource\$1")
        PetStatusCache.configLazy.enterChatPageResourceDescriptionList.forEach { enterChatPageResourceDescription ->
            val unitKey = StringBuilder()
                .append(enterChatPageResourceDescription.channel)
                .append(enterChatPageResourceDescription.bundle)
                .toString()
            // The entry is written as LOADING before loadResource runs, so readers see it in
            // progress even if the callback fires later. A repeat call overwrites any earlier
            // result.
            PetStatusCache.enterChatPageStatusMap[unitKey] =
                StreakPetResourceStatus(enterChatPageResourceDescription, ResourceLoadState.LOADING)
            PetStatusCache.loadResource(enterChatPageResourceDescription) { success ->
                PetStatusCache.enterChatPageStatusMap[unitKey] = StreakPetResourceStatus(
                    enterChatPageResourceDescription,
                    if (success) ResourceLoadState.SUCCESS else ResourceLoadState.FAILED
                )
            }
        }
        TraceUtils.endSection("StreakPetResourceHelper@d9a5.preloadEnterChatPageStreakPetResource\$1")
    }
}
