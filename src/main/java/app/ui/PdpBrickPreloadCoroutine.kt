/*
 * Schedules delayed exposure events for image bricks on the product page. It reads the preload
 * config map and matches each key to a brick by name. When that entry enables preload and the
 * brick is an ImageBlock, it launches a job that waits the configured duration and then dispatches
 * the brick's view model with the page's exposure key.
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

suspend fun pdpBrickPreloadCoroutine(bricks: List<BrickItem>,viewModel: PdpViewModel){
    withContext(CoroutineDispatchers.defaultDispatcher) {
        // Declare helper function for preloading
        val preloadBrick = { detail: PdpLynxPreloadItem, item: BrickItem? ->
            if (detail.enablePreload) {
                // A null item, meaning no brick name matched the key, fails this check, as does
                // any brick of another type, so nothing is launched.
                if (item is ImageBlock) {
                    viewModel.launchInViewModel(CoroutineDispatchers.defaultDispatcher) {
                        delay(detail.duration)
                        EventDispatcher.sharedBus.dispatch(item.viewModel, viewModel.eventHelper.exposureKey)
                    }
                }
            }
        }

        val brickMap = PdpLynxConfigLoader.loadConfig()
        brickMap?.keys?.forEach { brickKey ->
            val detail = PdpLynxConfigLoader.loadConfig()?.get(brickKey) ?: PdpLynxPreloadItem(false, 1000)
            // Only the first brick whose brickName string equals the key is used, so for two
            // bricks named "x" the second is ignored.
            val item = bricks.firstOrNull { it.brickName.toString() == brickKey }
            preloadBrick(detail, item)
        }

    }
}
