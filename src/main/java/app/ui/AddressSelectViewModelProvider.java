/*
 * Lifecycle-bound delegate that supplies an AddressSelectViewModel for a LifecycleOwner, only
 * fixing the delegate's type argument.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel;

public final class AddressSelectViewModelProvider extends LifecycleViewModelDelegate<AddressSelectViewModel> {
    public AddressSelectViewModelProvider(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
