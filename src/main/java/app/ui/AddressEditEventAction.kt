/*
 * Completion callback for the address edit screen: when the task completes, it takes the view
 * model's tracker and extra parameters and reports an action event with no field name and no
 * cancel reason.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS17S2200000_5

class AddressEditEventAction(
    val viewModel: AddressEditViewModel
) : TaskCallback5 {

    override fun onComplete() {
        val tracker = viewModel.tracker
        val simpleAddressParams = viewModel.extraParams
        AddressEditFragment.instance?.trackEvent(
            ActionEventMarker(),
            AwS17S2200000_5(null, simpleAddressParams, null, tracker, 1)
        )
    }
}
