/*
 * Handles address confirmation on the map detail page. It copies the scene, previous page and tag
 * into AddressMapDetailViewModel, updates the address and dismisses the loading dialog. It then
 * refreshes the input items with refreshStamp and calls LJLLJ(0, "address_map_detail_fragment") on
 * the fragment's manager.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel;

public final class AddressMapDetailListener extends AddressEventListenerAdapter {
    public final AddressMapDetailFragment fragment;

    public AddressMapDetailListener(AddressMapDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAddressConfirm(Address address, String scene, Integer previousPage, String tag, int refreshStamp) {
        AddressMapDetailViewModel viewModel = this.fragment.getViewModel();
        // The parameters map in order to the adapter's submitType, pageType and enterFrom. The
        // first string becomes scene, the Integer becomes previousPage and the second string
        // becomes tag.
        viewModel.scene = scene;
        viewModel.previousPage = previousPage;
        viewModel.tag = tag;
        AddressMapDetailViewModel.updateAddress(this.fragment.getViewModel(), address, null, 2);
        ViewUtils5.dismissDialog(this.fragment.getLoadingDialog());
        AddressMapDetailViewModel.refreshInputItems(this.fragment.getViewModel(), refreshStamp, true, null, 4);
        // Unlike AddressEditListener, this uses the fragment's own safe manager, not the parent
        // manager.
        FragmentManager safeFragmentManager = fragment.getSafeFragmentManager();
        // With the config enabled and LJLJJI() true, the call is deferred by posting a runnable
        // built from the manager and the code 33 to mainHandler; otherwise it runs directly. A
        // null manager skips this step in both branches.
        if (SafePopBackStackConfig.isEnabled()) {
            if (safeFragmentManager != null) {
                AddressMapDetailFragment fragment = this.fragment;
                if (safeFragmentManager.LJLJJI()) {
                    ViewUtils5.postRunnable(fragment.mainHandler, new ARunnableS90S0100000_5(safeFragmentManager, 33));
                } else {
                    safeFragmentManager.LJLLJ(0, "address_map_detail_fragment");
                }
            }
        } else if (safeFragmentManager != null) {
            safeFragmentManager.LJLLJ(0, "address_map_detail_fragment");
        }
    }
}
