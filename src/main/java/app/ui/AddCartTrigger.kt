/*
 * Defers a popup until the view model runs its backCallbacks list: trigger only registers a
 * callback, and that callback later launches addCartTriggerContinuation in viewModelScope to show
 * this trigger's popup.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.launch

class AddCartTrigger(
    popUpType: PopUpType,
    nextRequestScene: NextRequestScene2?,
) : PdpTrigger(popUpType, nextRequestScene) {
    override suspend fun trigger(
        popupHost: PopupHost,
        model: PdpViewModel,
    ) {
        // Runs once the cart has been refreshed
        val refreshCallback: () -> Unit = {
            model.viewModelScope.launch {
                // this@AddCartTrigger is needed because inside launch, this is the CoroutineScope.
                addCartTriggerContinuation(popupHost, model, this@AddCartTrigger)
            }
        }
        if (!model.backCallbacks.contains(refreshCallback)) {
            model.backCallbacks.add(refreshCallback)
        }
    }
}
