/*
 * Collects every filter view model event and passes each one, with the collecting scope, to the
 * filter resource cache.
 */
package app.ui

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import kotlinx.coroutines.CoroutineScope

object RestoreComposerFilterObserver {

    suspend fun CoroutineScope.collectComposerFilterData(composerFilterViewModel: ComposerFilterViewModel) {
        composerFilterViewModel.events.collect() {
            LiveEffectUtils.saveFilterResourceToCache(it, this@collectComposerFilterData)
        }
    }
}
