/*
 * Handles taps on rows of the candidate suggestion popup for one form field. A row with
 * suggestType 1 is expanded in place by fetching further suggestions. Other rows either fetch
 * place details or apply the row's address directly, then close the popup. Afterwards a click
 * event is dispatched with the position adjusted for a header row, and step is reset to 1 unless
 * an expansion started.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS216S0300000_5

class CandSuggestionClickListener(
    private val candHelper: CandHelper,
    private val viewModel: AddressEditViewModel,
    private val fieldKey: String
) : CandItemClickListener {

    override fun onItemClick(i: Int) {
        var i = i
        val adapterItems = candHelper.adapter.items
        // An empty list or an out-of-range position just closes the popup.
        if (adapterItems == null || adapterItems.size <= 0 || i < 0 || i >= adapterItems.size) {
            candHelper.hidePopup(viewModel, fieldKey)
            return
        }
        val header = candHelper.adapter.items?.getOrNull(i)
        val resetStep = IntHolder()
        resetStep.element = 1
        if (header?.suggestType == 1) {
            val items = candHelper.adapter.items
            // Ignore the tap while another suggestion is already being expanded.
            if (items != null && items.firstOrNull { findItem -> findItem.state == 1 } != null) {
                return
            }
            // A resetStep of 0 marks an expansion in flight, so step keeps its current value at
            // the end.
            resetStep.element = 0
            header!!.state = 1
            candHelper.adapter.notifyItemChanged(i)
            val outerType = fieldKey
            // Zipcode and address_detail queries are sent as address; other keys query under their
            // own name.
            val queryType = if (fieldKey == "zipcode" || fieldKey == "address_detail") "address" else outerType
            viewModel.fetchSuggestion(queryType,
                viewModel.flattenFields(viewModel.addressFields(), true),
                fieldKey,
                null,
                header!!.autocompleteAddressId,
                CandFetchCallback(header, this, candHelper, i)
            )
        } else {
            // Address-field rows with placeType 0 need a detail lookup before they are applied;
            // other rows already carry an address.
            if ((AddressFieldPolicy.isAddressKey(fieldKey) || fieldKey == "address_detail")
                && header?.placeType == 0) {
                viewModel.fetchPlaceDetail(
                    header!!.address,
                    candHelper.sessionKey,
                    header!!.autocompleteAddressId,
                    header!!.placeType,
                    fieldKey,
                    header!!.placeDetailSource,
                    AwS216S0300000_5(viewModel, header, candHelper, 8)
                )
            } else {
                // Only the zipcode field passes its key on to applyAddress.
                val fieldToPass = if (fieldKey == "zipcode") "zipcode" else null
                if (header?.address != null) {
                    AddressEditViewModel.applyAddress(viewModel, header!!.address, null, null,
                        null, false, false, null, null, fieldToPass, null, 6142)
                }
            }
            candHelper.lastInput = "sug"
            candHelper.inputState = 0
            viewModel.sessionKey = null
            candHelper.hidePopup(viewModel, fieldKey)
        }
        val totalCount = candHelper.suggestionCount()
        val hasHeader = candHelper.adapter.hasHeader
        if (hasHeader) {
            // Example: with a header, a tap at position 3 is reported as 2, while a tap on the
            // header itself becomes -1 and no event is sent.
            i--
        }
        if (totalCount > 0 && i >= 0) {
            val fragment = AddressEditFragment.instance
            if (fragment != null) {
                ViewEventBinder3.dispatch(fragment, ViewTaskAlt(), CandSuggestionCallback(viewModel, fieldKey, this, resetStep, totalCount, i))
            }
        }
        if (resetStep.element == 1) {
            step = 1
        }
    }

    var step = 1
        get() = field
        set(value) { field = value }
}
