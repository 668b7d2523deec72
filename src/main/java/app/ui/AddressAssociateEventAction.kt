/*
 * Completion callback that, once its task finishes, reads the address-associate view model's extra
 * parameters and reports them as an action event through the current fragment instance, if one
 * exists.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import kotlin.jvm.internal.AwS567S0100000_5

class AddressAssociateEventAction(val viewModel: AddressAssociateViewModel) : TaskCallback5 {
    override fun onComplete() {
        val simpleAddressParams = viewModel.extraParams
        AddressAssociateFragment.instance?.trackEvent(ActionEventMarker(), AwS567S0100000_5(simpleAddressParams, 827))
    }
}
