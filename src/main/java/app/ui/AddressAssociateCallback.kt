/*
 * Handles an address submitted from the associate screen. The address is stored on the view model
 * both as a field and in its state, and then the back stack is popped through LJLLJ with flag 0
 * and the name "address_associate_fragment". If there is no parent fragment manager, no pop
 * happens.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address

class AddressAssociateCallback(
    private val fragment: AddressAssociateFragment
) : AddressEventListenerAdapter() {

    override fun onAddressSubmit(address: Address) {
        val viewModel = fragment.getViewModel()
        viewModel.selectedAddress = address
        viewModel.setState { copy(selectedAddress = address) }
        val parentFragmentManagerSafe = fragment.getParentFragmentManagerSafe()
        // Both branches return early on a null manager. Only the flagged branch can post the pop
        // to the fragment's handler when LJLJJI() returns true.
        if (FeatureFlags.isEnabled()) {
            parentFragmentManagerSafe ?: return
            if (parentFragmentManagerSafe.LJLJJI()) {
                // Pop later instead of now
                ViewUtils5.postRunnable(
                    fragment.handler,
                    Runnable { parentFragmentManagerSafe.LJLLJ(0, "address_associate_fragment") }
                )
                return
            }
            parentFragmentManagerSafe.LJLLJ(0, "address_associate_fragment")
        } else {
            parentFragmentManagerSafe ?: return
            parentFragmentManagerSafe.LJLLJ(0, "address_associate_fragment")
        }
    }
}
