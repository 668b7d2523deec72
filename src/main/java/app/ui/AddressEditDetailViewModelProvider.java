/*
 * Lifecycle-bound delegate that supplies an AddressEditDetailViewModel for the given
 * LifecycleOwner. It only fixes the type argument of LifecycleViewModelDelegate.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel;

public final class AddressEditDetailViewModelProvider extends LifecycleViewModelDelegate<AddressEditDetailViewModel> {
    public AddressEditDetailViewModelProvider(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
