/*
 * Receives candidate-input options for one address form field and updates the suggestion popup
 * held by CandHelper. Without focus it hides the popup, except for the zipcode field, which is
 * still updated. When options are present it stores the session key, then either auto-fills the
 * address from a single resolved place and returns, or fills the adapter, adds an optional header
 * row, shows the popup and reports the suggestion count. An empty candidate list hides the popup.
 */
package app.ui

import android.os.Handler
import android.os.SystemClock
import android.widget.EditText
import app.runnable.CandRunnable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ViewItem
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS18S1201000_5
import kotlin.jvm.internal.AwS80S1200000_5

class CandInputUpdater(
    private val mode: Int,
    private val text: EditText,
    private val candHelper: CandHelper,
    private val viewModel: AddressEditViewModel,
    private val fieldKey: String
) :
    Function2<CandInputDataOptions?, Boolean?, Unit> {

    override fun invoke(options: CandInputDataOptions?, processed: Boolean?) {
        // Null options are ignored entirely, and the popup stays as it was.
        if (options == null) return
        // Without focus, every field except zipcode hides its popup and stops here.
        if (!text.hasFocus()) {
            if (text.hasFocus() || fieldKey != "zipcode") {
                candHelper.hidePopup(null, fieldKey)
                return
            }
        }
        val query = TextUtils6.getEditTextText(text, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsG7+SiImX9BKSt+beCOjh90hrOqE=", null)).trim().toString()
        val candInputOptions = options.candInputOptions
        // The session key is copied into the helper even when no candidates come back.
        candHelper.sessionKey = options.sessionKey
        if (candInputOptions != null && candInputOptions.isNotEmpty()) {
            viewModel.sessionKey = candHelper.sessionKey
            // Auto-fill runs for an address key in mode 1 while autoFillPending is set, or for
            // zipcode in mode 2; the pending flag is cleared so it fires once.
            if (((AddressFieldPolicy.isAddressKey(fieldKey) && mode == 1 && viewModel.autoFillPending)) ||
                (fieldKey == "zipcode" && mode == 2))
            {
                viewModel.autoFillPending = false
                // Auto-fill only when exactly one candidate is a resolved place.
                val places = candInputOptions.singleOrNull { it.placeType == 1 }
                val address = places?.address
                val addressItem = address?.items?.firstOrNull { item -> AddressFieldPolicy.isAddressKey(item.key) }
                val value = addressItem?.value
                // If there is no single resolved place or its address value is blank, the code
                // falls through to showing the suggestion list.
                if (value != null && !value.isBlank()) {
                    val fieldDef = viewModel.addressFields().firstOrNull { AddressFieldPolicy.isAddressKey(it.item.key) }
                    // The tracking dispatches fire only when the value differs from the current
                    // address field, while applyAddress runs either way.
                    if (value != fieldDef?.value) {
                        candHelper.lastInput = "auto"
                        viewModel.lastInputTime = SystemClock.elapsedRealtime()
                        viewModel.inputCount = 1
                        val fragment = AddressEditFragment.instance
                        if (fragment != null) {
                            ViewEventBinder3.dispatch(fragment, ViewTask(), AwS80S1200000_5(viewModel, fieldKey, options, 35))
                        }
                        val fragment2 = AddressEditFragment.instance
                        if (fragment2 != null) {
                            ViewEventBinder3.dispatch(fragment2, ViewTaskAlt(), AwS80S1200000_5(viewModel, fieldKey, options, 36))
                        }
                    }
                    // Example: one candidate with placeType 1 whose address value differs from the
                    // form gets both dispatches, the address is applied, and the popup is never
                    // shown.
                    AddressEditViewModel.applyAddress(viewModel, address, null, null, null, false, false, null, null, null, null, 8190)
                    return
                }
            }
            candHelper.adapter.items = MapUtils7.copyOf(candInputOptions)
            val adapter = candHelper.adapter
            val candHeader = options.candHeader
            val contentText = candHeader?.text
            // A header row of type -2 is inserted at index 0 only when the candHeader text is
            // non-empty, so adapter positions shift by one when hasHeader is true.
            val hasHeader = if (contentText != null && contentText.length != 0) true else false
            adapter.hasHeader = hasHeader
            if (adapter.hasHeader) {
                val items = adapter.items
                if (items != null) {
                    ListProtector.add(
                        items,
                        0,
                        CandInputData(-2, 0, ListUtils9.listOf(ViewItem(candHeader?.text, null)), null, null, null, null, null, null, null, null, null, null)
                    )
                }
            }
            candHelper.adapter.viewStyle = options.viewStyle
            candHelper.adapter.query = query
            candHelper.adapter.notifyDataSetChanged()
            // The popup is shown only if it is not already visible, so repeated updates just
            // refresh its contents.
            if (!candHelper.popup.isShowing()) {
                ViewUtils5.showPopup(candHelper.popup, candHelper.anchor, 0, CandHelper.DEFAULT_ELEVATION)
            }
            if (AddressFieldPolicy.isAddressKey(fieldKey)) {
                // Address keys also post a CandRunnable to the helper's handler.
                ViewUtils5.postRunnable(candHelper.lazyHelper.value as Handler, CandRunnable(candHelper, 208))
            }
            val count = candHelper.suggestionCount()
            // The input time and count are updated on each non-empty result, but the show event is
            // dispatched only while pendingShow is false, and setting it makes later updates skip
            // the dispatch.
            if (count > 0) {
                viewModel.lastInputTime = SystemClock.elapsedRealtime()
                viewModel.inputCount = count
                if (!candHelper.pendingShow) {
                    candHelper.pendingShow = true
                    val fragment3 = AddressEditFragment.instance
                    if (fragment3 != null) {
                        ViewEventBinder3.dispatch(fragment3, ViewTask(), AwS18S1201000_5(viewModel, fieldKey, count, options, 3))
                    }
                }
            }
        } else {
            // An empty or null candidate list hides the popup, passing the view model this time.
            candHelper.hidePopup(viewModel, fieldKey)
        }
    }
}
