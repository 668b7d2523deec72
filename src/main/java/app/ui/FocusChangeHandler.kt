/*
 * Reacts to focus changes on search and input fields, choosing one of four behaviours by
 * caseIndex. Case 0 records the text length and a start time when a district search box gains
 * focus. When the box loses focus, it dispatches a blur event with the elapsed time and whether
 * text was added or deleted. Case 1 pushes a copy of a delivery-instruction item through its view
 * model, trimming and validating the text on blur. Cases 2 and 3 first reset helper state or
 * adjust a debounce, then forward the change with the current search text to every registered
 * listener.
 */
package app.ui

import android.os.SystemClock
import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment

// One listener class shared by several call sites; caseIndex selects the behaviour
class FocusChangeHandler(
    var target: Any?,
    val caseIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (caseIndex) {
            0 -> {
                val searchInput = (target as DistrictFragment).getSearchBoxView().getEditTextView()
                // The text is read on both focus gain and loss; null text counts as length 0
                // below.
                val content = ApiCallHooks.getEditableText(
                    searchInput,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LQRh/Q5yecw1sHAjas4jycaZEkmdbR+2P13KWXNf7OtwsnEeOV4JY7vDPY2SQ==", null)
                )?.toString()
                if (hasFocus) {
                    (target as DistrictFragment).searchTextLength = (content?.length ?: 0)
                    (target as DistrictFragment).searchStartTime = SystemClock.elapsedRealtime()
                    val rootView = (target as DistrictFragment).getView()
                    if (rootView != null) {
                        ViewEventBinder3.dispatch(rootView, FocusEvent(), null)
                    }
                } else {
                    val loseFocusTime = SystemClock.elapsedRealtime()
                    // usage is the time in milliseconds between gaining and losing focus.
                    val usage = loseFocusTime - (target as DistrictFragment).searchStartTime
                    // Net change of the text length since the field gained focus
                    val changedLength =
                        (content?.length ?: 0) - (target as DistrictFragment).searchTextLength
                    // Example: 3 characters at focus and 5 at blur gives 2, so "add"; 5 then 3
                    // gives "del"; equal lengths give an empty string, even when the text itself
                    // was replaced.
                    val actionType = if (changedLength > 0) "add" else if (changedLength < 0) "del" else ""
                    val rootView = (target as DistrictFragment).getView()
                    if (rootView != null) {
                        val fragment = target as DistrictFragment
                        // The lambda fills the blur event parameters from the fragment, using the
                        // values computed above.
                        ViewEventBinder3.dispatch(rootView, BlurEvent()) { params ->
                            fragment.appendSearchParams(params, usage, actionType, content)
                        }
                    }
                    (target as DistrictFragment).searchFocused = false
                }
            }

            1 -> {
                if (hasFocus) {
                    val callback = (target as DeliveryInstructionItemViewHolder).getViewModel()
                    val newItem = DeliveryInstructionItem.`copyWith$default`(
                        (target as DeliveryInstructionItemViewHolder).result as DeliveryInstructionItem, false, null, 3)
                    // On focus, a copy of the bound item is handed to updateItem from inside the
                    // view model's withState.
                    callback.withState {
                        callback.updateItem(newItem, false)
                    }
                } else {
                    val instructionText =
                        (target as DeliveryInstructionItemViewHolder).getViewModel().instruction
                    // A null instruction is treated as empty text.
                    val rawText = (instructionText ?: "")
                    // The trimmed text is both validated and written back to instruction, so
                    // leading and trailing spaces are removed on every blur.
                    val trimmedText = rawText.trim()
                    // Validation uses the rules carried by the bound item's data, and its result
                    // goes into the item copy.
                    val errorFlag = (target as DeliveryInstructionItemViewHolder).getViewModel()
                        .validate(trimmedText, ((target as DeliveryInstructionItemViewHolder).result as DeliveryInstructionItem).data.rules)
                    (target as DeliveryInstructionItemViewHolder).getViewModel().instruction = trimmedText
                    val callback = (target as DeliveryInstructionItemViewHolder).getViewModel()
                    val newItem = DeliveryInstructionItem.`copyWith$default`(
                        (target as DeliveryInstructionItemViewHolder).result as DeliveryInstructionItem, false, errorFlag, 3)
                    callback.withState {
                        callback.updateItem(newItem, false)
                    }
                }
            }

            2 -> {
                // Helper state is reset only when focus is lost; listeners are still notified in
                // both directions.
                if (!hasFocus) {
                    (target as SearchPanelView).helper.resetState()
                }
                // The text is re-read for each listener; with no listeners, nothing is read at
                // all.
                for (listener in (target as SearchPanelView).inputListeners) {
                    val searchInput = (target as SearchPanelView).getSearchEditFromXml()
                    val content = ApiCallHooks.getEditableText(
                        searchInput,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqjSD+NfcDs7G6skoCS8=", null)
                    )?.toString()
                    listener.onFocusChanged(view, hasFocus, content)
                }
            }

            3 -> {
                // On blur any pending debounce is cancelled.
                if (!hasFocus) {
                    (target as SearchBarView).debounce?.cancel()
                } else {
                    (target as SearchBarView).debounce?.let { toAssignTo ->
                        toAssignTo.handler.removeMessages(1)
                        // Removing message 1 before sending it again means repeated focus gains
                        // within 10 ms leave a single pending message.
                        toAssignTo.handler.sendEmptyMessageDelayed(1, 10L)
                    }
                }
                // Forwarding works as in case 2, with the field's current text passed to each
                // listener.
                for (listener in (target as SearchBarView).listeners) {
                    val searchInput = (target as SearchBarView).getSearchEditFromXml()
                    val content = ApiCallHooks.getEditableText(
                        searchInput,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsD7eYi4WNqhSD+NfcDqLm/KtnAPUNgUI5K3KXERta", null)
                    )?.toString()
                    listener.onFocusChanged(view, hasFocus, content)
                }
            }

        }
    }
}
