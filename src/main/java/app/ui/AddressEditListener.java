/*
 * Handles a located address on the address edit page. It writes the address into the fragment's
 * AddressEditViewModel through updateAddress and then applyAddress, with the source
 * "latitude_longitude". It then sets hasLocatedAddress and calls LJLLJ(0, "address_edit_fragment")
 * on the parent fragment manager.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel;

public final class AddressEditListener extends AddressEventListenerAdapter {
    public final AddressEditFragment fragment;

    public AddressEditListener(AddressEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAddressLocated(Address address) {
        AddressEditViewModel viewModel = this.fragment.getViewModel();
        viewModel.updateAddress(address);
        AddressEditViewModel.applyAddress(
                this.fragment.getViewModel(),
                address,
                null,
                null,
                null,
                true,
                false,
                null,
                null,
                "latitude_longitude",
                null,
                6110
        );
        this.fragment.getViewModel().hasLocatedAddress = true;
        FragmentManager parentFragmentManager;
        // When SafePopBackStackConfig is enabled, the manager is checked with LJLJJI() first. If
        // it returns true, the call is not made here: a runnable built from the manager and the
        // code 29 is posted to the fragment's mainHandler instead.
        if (SafePopBackStackConfig.isEnabled()) {
            parentFragmentManager = this.fragment.getSafeParentFragmentManager();
            // With no parent manager the step is skipped, but the view model changes above remain.
            if (parentFragmentManager != null) {
                AddressEditFragment fragment = this.fragment;
                if (parentFragmentManager.LJLJJI()) {
                    ViewUtils5.postRunnable(fragment.mainHandler, new ARunnableS90S0100000_5(parentFragmentManager, 29));
                } else {
                    parentFragmentManager.LJLLJ(0, "address_edit_fragment");
                }
            }
        } else {
            // With the config disabled, LJLLJ runs at once with no LJLJJI() check.
            parentFragmentManager = this.fragment.getSafeParentFragmentManager();
            if (parentFragmentManager != null) {
                parentFragmentManager.LJLLJ(0, "address_edit_fragment");
            }
        }
    }
}
