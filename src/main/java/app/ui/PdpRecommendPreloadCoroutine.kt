/*
 * Runs the recommend-section variant of the page preload, with the same flow as the brick preload.
 * It visits each config key and finds the named brick. For every enabled ImageBlock, it starts a
 * view-model job that sleeps for the entry's duration before sending the brick's view model to the
 * shared event bus under the page's exposure key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpLynxPreloadItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import shared.BrickItem
import app.ui.CoroutineDispatchers
import shared.EventDispatcher
import shared.ImageBlock
import app.ui.PdpLynxConfigLoader
import shared.launchInViewModel

suspend fun pdpRecommendPreloadCoroutine(bricks: List<BrickItem>,viewModel: PdpViewModel){
    withContext(CoroutineDispatchers.defaultDispatcher) {
        // Declare helper function for preloading
        val preloadBrick = { detail: PdpLynxPreloadItem, item: BrickItem? ->
            if (detail.enablePreload) {
                if (item is ImageBlock) {
                    // The wait happens inside the launched job rather than in the loop, so one
                    // brick's delay does not hold back the scheduling of the others.
                    viewModel.launchInViewModel(CoroutineDispatchers.defaultDispatcher) {
                        delay(detail.duration)
                        EventDispatcher.sharedBus.dispatch(item.viewModel, viewModel.eventHelper.exposureKey)
                    }
                }
            }
        }

        val brickMap = PdpLynxConfigLoader.loadConfig()
        // When loadConfig returns null, the safe calls skip the loop and no job is started.
        brickMap?.keys?.forEach { brickKey ->
            val detail = PdpLynxConfigLoader.loadConfig()?.get(brickKey) ?: PdpLynxPreloadItem(false, 1000)
            val item = bricks.firstOrNull { it.brickName.toString() == brickKey }
            preloadBrick(detail, item)
        }
    }
}
