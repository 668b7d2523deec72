/*
 * Sends the same action event as the plain edit-screen completion callback. The difference is that
 * it carries the field name and cancel reason given at construction into the payload, alongside
 * the view model's tracker and extra parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS17S2200000_5

class AddressEditNamedAction(
    val viewModel: AddressEditViewModel,
    val _currentFieldName: String,
    val cancelReason: String
) : TaskCallback5 {

    override fun onComplete() {
        val tracker = viewModel.tracker
        val simpleAddressParams = viewModel.extraParams
        AddressEditFragment.instance?.trackEvent(
            ActionEventMarker(),
            AwS17S2200000_5(_currentFieldName, simpleAddressParams, cancelReason, tracker, 1)
        )
    }
}
