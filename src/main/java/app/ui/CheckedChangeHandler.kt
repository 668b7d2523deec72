/*
 * Handles checkbox and switch toggles on address form fields: case 0 is an agreement checkbox and
 * case 1 is a switch row. Both mirror the new state onto target, store it in the field's
 * AddressFieldState and mark the shared AddressEditViewModel as changed. Case 0 also copies the
 * state into currentTab and dispatches an event.
 */
package app.ui

import android.widget.CompoundButton

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AgreementCheckBoxViewHolder
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USSwitchInputItemVH

// One listener class shared by several call sites; caseIndex selects the behaviour
class CheckedChangeHandler(
    var target: Any?,
    var model: Any?,
    var holder: Any?,
    val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            0 -> {
                (target as TuxCheckBox).setChecked(isChecked)
                (model as AddressFieldState).checkedValue = if ((target as TuxCheckBox).isChecked()) "1" else "0"
                ((holder as AgreementCheckBoxViewHolder).viewModelLazy.value as AddressEditViewModel).currentTab =
                    isChecked
                ((holder as AgreementCheckBoxViewHolder).viewModelLazy.value as AddressEditViewModel).changed =
                    true
                // The dispatched ActionMarker3 parameters receive isChecked inside the lambda.
                ViewEventBinder3.dispatch((target as TuxCheckBox), ActionMarker3()) { params ->
                    params.isChecked = isChecked
                }
            }

            // Same state mirroring as case 0, without currentTab or an event dispatch.
            1 -> {
                (target as SwitchCell3).setChecked(isChecked)
                (model as AddressFieldState).checkedValue = if ((target as SwitchCell3).isChecked()) "1" else "0"
                ((holder as USSwitchInputItemVH).viewModelLazy.value as AddressEditViewModel).changed =
                    true
            }

        }
    }
}
