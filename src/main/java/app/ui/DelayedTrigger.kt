/*
 * Waits delaySec seconds, then asks the popup host to show the popup for nextRequestScene.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.delay

class DelayedTrigger(
    val delaySec: Int,
    popUpType: PopUpType,
    nextRequestScene: NextRequestScene2?,
) : PdpTrigger(popUpType, nextRequestScene) {
    override suspend fun trigger(
        popupHost: PopupHost,
        model: PdpViewModel,
    ) {
        // The 1000L makes the product Long, so large second counts cannot overflow Int; 3 becomes
        // 3000 ms.
        delay(delaySec * 1000L)
        popupHost.showPopUpByType(model,
            nextRequestScene,
            null,
            null)
    }
}
