/*
 * Runs the region-updated coroutine body on the shared IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregion.api.RegionChangeUpdatedApi
import kotlinx.coroutines.withContext

class RegionUpdatedSender {

    suspend fun sendRegionUpdated() {
        RegionChangeUpdatedApi.holder
        // This suspends the caller until that body finishes.
        withContext(CoroutineDispatchers.ioDispatcher, RegionUpdateSenderCoroutine(null))
    }

}
