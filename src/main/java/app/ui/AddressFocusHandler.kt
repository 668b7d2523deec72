/*
 * Handles focus gain and loss for one address text field, reading and writing state shared across
 * the TextInputHelper presenter, the field's AddressFieldState and the presenter's edit view
 * model. On focus it saves the trimmed text length and the focus time, reports tracking, shows a
 * hint or candidates, and drops any pending error. On blur it normalizes the text, writes it back
 * to both state and view, hides the candidate popup, and labels the edit "add", "del" or "same" by
 * comparing against the length saved on focus. Within this file lastLength is set only on focus,
 * so the blur comparison assumes a focus came first. The blur path ends by launching a logging job
 * and recomputing the view model's changed flag.
 */
package app.ui

import address.input.TextInputHelper
import android.os.SystemClock
import android.util.Base64
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS18S0010000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.text.Charsets

class AddressFocusHandler(
    val presenter: TextInputHelper,
    val fieldView: AddressFieldView,
    val fieldState: AddressFieldState,
) : View.OnFocusChangeListener {

    /**
     * The View argument is ignored, so one handler instance serves only the field and state given
     * to its constructor.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            onFieldFocused()
        } else {
            onFieldBlurred()
        }
    }

    private fun onFieldFocused() {
        presenter.autoFillDone = true
        presenter.focused = true
        // The length is saved after trimming for the blur comparison, so "  12 Main " stores 7.
        presenter.lastLength = TextUtils6.getEditTextText(
            fieldView.getInputWithIndicatorFromXml().getEditText(),
            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)
        )
            .trim()
            .length
        // The focus time comes from the monotonic clock since boot, so wall-clock changes do not
        // affect durations measured from it.
        presenter.focusTime = SystemClock.elapsedRealtime()

        // The event is dispatched only while an AddressEditFragment instance is current; with
        // none, this step is skipped.
        AddressEditFragment.currentInstance?.let { fragment ->
            EventDispatcher3.dispatch(
                fragment,
                EventResult(),
                AwS364S0200000_5(presenter, fieldState, 172)
            )
        }

        // Only the two free-text address keys report this tracking event on focus.
        if (fieldState.item.key == "address" || fieldState.item.key == "address_detail") {
            val viewModel = presenter.editViewModel
            AddressTracker.reportEventWithExtra(viewModel.tracker, fieldState.item.key ?: "", viewModel.trackParams, null, 12)
        }

        // A null value becomes an empty string before the snapshot, so the snapshot and the code
        // after it see text rather than null.
        if (fieldState.value == null) {
            fieldState.value = ""
        }

        AddressTrackUtils.updateSnapshot(fieldState.item.key, fieldState.value, null, true)

        val editText = presenter.inputHolder.getInputWithIndicatorFromXml().getEditText()

        // Required fields show their hint (skipped when null or blank) and always start the
        // edit-flow job. Other fields launch the scroll job only when the candidate helper says
        // candidates should show for the current text.
        if (AddressFieldPolicy.isRequired(fieldState.item.key)) {
            val message = fieldState.item.inputHintMessage
            if (!message.isNullOrBlank()) {
                fieldView.setAddressHint(message)
            }
            FragmentLaunchUtils.launch(presenter.fragment, EditFlowJob(presenter, fieldView, null))
        } else {
            val key = fieldState.item.key
            val currentText = TextUtils6.getEditTextText(
                editText,
                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)
            )
            if (presenter.candHelper.shouldShow(key, currentText, presenter.editViewModel, 1)) {
                FragmentLaunchUtils.launch(presenter.fragment, ScrollIntoViewJob(presenter, fieldView, null))
            }
        }

        // This runs after either branch above: it marks a suggestion as pending and feeds the
        // current text to the candidate helper with mode 1.
        if (presenter.candEnabled) {
            val viewModel = presenter.editViewModel
            viewModel.suggestionPending = true
            presenter.candHelper.onTextChanged(
                editText,
                fieldState.item.key,
                viewModel,
                1
            )
        }

        fieldView.refreshState()
        fieldState.pendingError = null

        val inputType = fieldState.item.type
        // Items of type 5 set the view model state with true here, and the blur path sets the same
        // state with false, so the two calls stay paired.
        if (inputType == 5) {
            presenter.editViewModel.setState(AwS18S0010000_5(true, 3))
        }
    }

    private fun onFieldBlurred() {
        presenter.autoFillDone = false
        val model = presenter.editViewModel
        // Null text becomes an empty string, so the normalization loop always has input.
        val textContent = TextUtils6.getEditTextText(
            fieldView.getInputWithIndicatorFromXml().getEditText(),
            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)
        )?.toString() ?: ""
        val fieldKey = fieldState.item.key

        // Convert full-width ASCII characters and ideographic spaces to their half-width forms
        val builder = StringBuilder()
        // Characters U+FF01 to U+FF5E move down by 65248 to U+0021 to U+007E, so 'Ａ' (U+FF21)
        // becomes 'A' (U+0041). U+3000 becomes a plain space, and every other character is copied
        // unchanged.
        for (c in textContent) {
            if ('\uff01' <= c) {
                if (c < '\uff5f') {
                    builder.append(c - 65248)
                    continue
                }
            } else if (c == '\u3000') {
                builder.append(' ')
                continue
            }
            builder.append(c)
        }
        // Trimming runs after the conversion, so ideographic spaces at either end are also
        // removed.
        val normalized = builder.toString().trim()

        // The street number rule is a Base64-encoded regex; matching input is replaced by the normalized value
        val cleaned: String = if (fieldKey == "street_number") {
            // If the config, the rule or the replacement value is missing, the normalized text is
            // kept unchanged.
            val config = model.inputData?.config
            if (config != null) {
                val rule = config.snStreetNumberRule
                val fallback = config.normalizedSnStreetNumber
                if (rule != null && fallback != null) {
                    // Any decode or regex error keeps the normalized text. CancellationException
                    // is rethrown so that coroutine cancellation is not swallowed.
                    try {
                        val pattern = Base64.decode(rule, Base64.DEFAULT)
                        val regex = String(pattern, Charsets.UTF_8).toRegex()
                        // containsMatchIn matches anywhere in the text, so even a partial match
                        // replaces the whole input with the configured value.
                        if (regex.containsMatchIn(normalized)) fallback else normalized
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        normalized
                    }
                } else {
                    normalized
                }
            } else {
                normalized
            }
        } else {
            normalized
        }

        // The cleaned text goes into both the field state and the view, so the two agree after
        // blur.
        fieldState.value = cleaned
        if (cleaned != null) {
            presenter.inputHolder.getInputWithIndicatorFromXml().setText(cleaned)
        } else {
            presenter.inputHolder.getInputWithIndicatorFromXml().setText("")
        }

        val keyName = presenter.currentItem?.item?.key
        // The key checked here comes from presenter.currentItem, not this field's state. The
        // district is applied only when that key is geo_l3 and the client config lists geo_l3; a
        // null config fails the == true check.
        if (keyName == "geo_l3" &&
            presenter.editViewModel.clientConfig?.districtsConcatenateKeys?.contains("geo_l3", false) == true
        ) {
            presenter.editViewModel.applyDistrict(cleaned)
        }

        fieldState.item.key?.let { key ->
            presenter.editViewModel.markFieldTouched(key)
        }

        val fieldKeyForEditable = fieldState.item.key
        // The blur path passes mode 2 to the candidate helper, while the focus path passes 1. It
        // runs only for editable fields that have candidates enabled.
        if (presenter.editViewModel.isEditable(fieldKeyForEditable)) {
            if (presenter.candEnabled) {
                val editText3 = presenter.inputHolder.getInputWithIndicatorFromXml().getEditText()
                presenter.candHelper.onTextChanged(editText3, fieldState.item.key, presenter.editViewModel, 2)
            }
        }

        // For required fields, the hint shown on focus is cleared and hidden, and the fragment's
        // last entry is reset to 0.
        if (AddressFieldPolicy.isRequired(fieldState.item.key)) {
            val fragment = presenter.fragment
            fragment.updateLastEntry(0)
            fieldView.getAddressHintMessageFromXml().text = ""
            ViewVisibilityUtils3.hideView(fieldView.getAddressHintMessageFromXml())
        }

        val blurCode = fieldState.item.type
        if (blurCode == 5) {
            model.setState(AwS18S0010000_5(false, 3))
        }
        // The candidate popup is hidden on every blur, whatever the field type.
        presenter.candHelper.hidePopup(presenter.editViewModel, fieldState.item.key)

        val itemKey = fieldState.item.key
        val isDistrictField = AddressTrackUtils.isDistrictKey(itemKey)
        val isZipcodeField = AddressTrackUtils.isPostalKey(itemKey)

        val newLength = cleaned.length
        // For example, a lastLength of 7 and a cleaned length of 9 gives a delta of 2, recorded as
        // "add". District and postal fields always record an empty string instead.
        val delta = newLength - presenter.lastLength

        if (!isDistrictField && !isZipcodeField) {
            when {
                delta < 0 -> presenter.candHelper.lastInput = "del"
                delta > 0 -> presenter.candHelper.lastInput = "add"
                else -> presenter.candHelper.lastInput = "same"
            }
        } else {
            presenter.candHelper.lastInput = ""
        }

        // The log job receives the cleaned text along with the postal and district flags computed
        // above.
        FragmentLaunchUtils.launch(
            presenter.fragment,
            TextInputPostFillLogJob(
                presenter,
                fieldState,
                isZipcodeField,
                isDistrictField,
                cleaned,
                null
            )
        )

        val updated = presenter.editViewModel
        // The view model's changed counter is turned into a boolean: any nonzero value counts as
        // changed.
        updated.updateChangedState(updated.changed != 0)
    }
}
