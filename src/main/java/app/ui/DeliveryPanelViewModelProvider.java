/*
 * Lifecycle-bound delegate that supplies a DeliveryPanelViewModel for a LifecycleOwner, only
 * fixing the delegate's type argument.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel;

public final class DeliveryPanelViewModelProvider extends LifecycleViewModelDelegate<DeliveryPanelViewModel> {
    public DeliveryPanelViewModelProvider(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
