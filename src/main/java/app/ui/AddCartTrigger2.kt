package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.launch

/**
 * Defers a popup trigger until the view model reports a cart refresh, by adding a listener to the
 * model's cart refresh listeners.
 */
class AddCartTrigger2(popUpType: PopUpType, scene: NextRequestScene2?) :
    SeaTrigger(popUpType, scene) {
    override suspend fun trigger(host: SeaTriggerHost, model: SeaPdpViewModel) {
        // Registered once; the view model runs it when the cart is refreshed.
        val onCartRefresh: () -> Unit = {
            model.viewModelScope.launch {
                AddCartTriggerAction2(host, model, this@AddCartTrigger2).invoke()
            }
        }
        if (!model.cartRefreshListeners.contains(onCartRefresh)) {
            model.cartRefreshListeners.add(onCartRefresh)
        }
    }
}
