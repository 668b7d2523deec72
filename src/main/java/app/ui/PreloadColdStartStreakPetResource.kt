/*
 * Starts loading every cold-start pet resource listed in the config and tracks each one in
 * PetStatusCache.coldStartStatusMap, keyed by channel followed by bundle. Each entry is set to
 * LOADING before its load begins and is replaced with SUCCESS or FAILED when the load callback
 * reports.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceStatus

internal class PreloadColdStartStreakPetResource {

    fun preloadColdStartStreakPetResource() {
        TraceUtils.beginSection("StreakPetResourceHelper@d9a5.preloadColdStartStreakPetResource\$1")
        PetStatusCache.configLazy.coldStartResourceDescriptionList.forEach { resourceDescription ->
            val unitKey = StringBuilder()
                .append(resourceDescription.channel)
                .append(resourceDescription.bundle)
                .toString()
            // No existing-entry check is made here, so calling again resets every listed entry to
            // LOADING and starts a new load.
            PetStatusCache.coldStartStatusMap[unitKey] =
                StreakPetResourceStatus(resourceDescription, ResourceLoadState.LOADING)
            PetStatusCache.loadResource(resourceDescription) { success ->
                PetStatusCache.coldStartStatusMap[unitKey] = StreakPetResourceStatus(
                    resourceDescription,
                    if (success) ResourceLoadState.SUCCESS else ResourceLoadState.FAILED
                )
            }
        }
        TraceUtils.endSection("StreakPetResourceHelper@d9a5.preloadColdStartStreakPetResource\$1")
    }
}
