/*
 * Under the preloader's mutex, records the ids of the given resources, also marks those flagged
 * PRELOAD_AVATAR as avatars, and schedules one delayed flush.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

private suspend fun addResourcesJob(preloader: ContactAvatarPreloader, resources: List<PreloadResource>) {
    preloader.mutex.withLock {
        resources.forEach { resource ->
            val resourceId = resource.resourceId
            // Empty ids and "0" are ignored.
            if (resourceId.isNotEmpty() && resourceId != "0") {
                preloader.resourceIds.add(resourceId)
                if (resource.extras?.get("PRELOAD_AVATAR") == true) {
                    preloader.avatarIds.add(resourceId)
                }
            }
        }

        // While dirty is set, later calls only add ids, so ids from several calls build up for the
        // single scheduled flush.
        if (!preloader.dirty) {
            preloader.dirty = true
            preloader.scope.launch {
                delay(preloader.source.flushDelayMs)
                preloader.flushPending()
            }
        }
    }
}
