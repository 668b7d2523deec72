/*
 * Asks the popup host to show the add-cart trigger's popup for its nextRequestScene.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun addCartTriggerContinuation(
    popupHost: PopupHost,
    model: PdpViewModel,
    trigger: AddCartTrigger
) {
    coroutineScope {
        popupHost.showPopUpByType(model, trigger.nextRequestScene, null, null)
    }
}
