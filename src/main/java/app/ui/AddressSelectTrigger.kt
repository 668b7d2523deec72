/*
 * Defers a popup until the view model runs its pendingActions list: trigger only registers a
 * callback, and that callback later launches addressSelectTriggerContinuation in viewModelScope to
 * show this trigger's popup.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlinx.coroutines.launch

class AddressSelectTrigger(
    popUpType: PopUpType,
    nextRequestScene: NextRequestScene2?,
) : PdpTrigger(popUpType, nextRequestScene) {
    override suspend fun trigger(
        popupHost: PopupHost,
        model: PdpViewModel,
    ) {
        // Runs once the selected address has been refreshed
        val refreshCallback: () -> Unit = {
            model.viewModelScope.launch {
                // this@AddressSelectTrigger is needed because inside launch, this is the
                // CoroutineScope.
                addressSelectTriggerContinuation(popupHost, model, this@AddressSelectTrigger)
            }
        }
        if (!model.pendingActions.contains(refreshCallback)) {
            model.pendingActions.add(refreshCallback)
        }
    }
}
