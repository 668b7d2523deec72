package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.launch

/**
 * Defers a popup trigger until the view model reports that the selected address was refreshed, by
 * adding a listener to its address refresh listeners.
 */
class AddressSelectTrigger2(popUpType: PopUpType, scene: NextRequestScene2?) :
    SeaTrigger(popUpType, scene) {
    override suspend fun trigger(host: SeaTriggerHost, model: SeaPdpViewModel) {
        // Registered once; the view model runs it when the selected address is refreshed.
        val onAddressRefresh: () -> Unit = {
            model.viewModelScope.launch {
                AddressSelectTriggerAction2(host, model, this@AddressSelectTrigger2).invoke()
            }
        }
        if (!model.addressRefreshListeners.contains(onAddressRefresh)) {
            model.addressRefreshListeners.add(onAddressRefresh)
        }
    }
}
