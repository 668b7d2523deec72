/*
 * Handles focus gain and loss for a region search field driven by a RegionInputController. On
 * focus it marks the view model dirty, saves the trimmed text length and focus time, resets
 * focusChanged, shows the hint, launches the focus-flow job and, when enabled, shows candidates.
 * On blur it hides candidates, then, depending on two config flags, clears stale candidates and
 * either posts a validation runnable or marks the field touched. It finally records whether the
 * text grew or shrank since focus.
 */
package app.ui

import address.input.RegionInputController
import android.os.SystemClock
import android.text.Editable
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcAddressEditFixConfig
import kotlin.jvm.internal.AwS567S0100000_5
import Y.ViewPostRunnable

class AddressFocusListener(
    val editController: RegionInputController,
    val fieldState: AddressFieldState,
    val fieldView: AddressFieldView,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val fieldKey = fieldState.item.key
        if (hasFocus) {
            editController.editViewModel.dirty = true
            val editText = fieldView.getEditViewFromXml()
            val editable: Editable? = TextUtils6.getEditViewText(
                editText,
                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRNOnO+/DB40Gj6sIHmh6/aRbNGiaoeVc=", null)
            )
            // Null text counts as empty, so lastLength becomes 0.
            val text = editable?.trim() ?: ""
            with(editController) {
                lastLength = text.length
                focusTime = SystemClock.elapsedRealtime()
                AddressEditFragment.currentInstance?.let { fragment ->
                    EventDispatcher3.dispatch(fragment, EventResult(), AwS567S0100000_5(fieldState, 676))
                }
                // focusChanged is cleared on each focus. On blur, its negation is passed to
                // hideCandidates.
                focusChanged = false
            }
            if (fieldState.value == null) {
                fieldState.value = ""
            }
            val hint = fieldState.item.inputHintMessage
            if (!hint.isNullOrBlank()) {
                fieldView.setAddressHint(hint)
            }
            // The focus-flow job launches on every focus, whether or not a hint was shown.
            FragmentLaunchUtils.launch(editController.fragment, FocusFlowJob(editController, fieldView, null))
            if (editController.enabled) {
                editController.candHelper.showCandidates(fieldView.getEditViewFromXml(), fieldKey, editController.editViewModel)
            }
            fieldView.refreshState()
            fieldState.pendingError = null
        } else {
            editController.candHelper.hideCandidates(editController.editViewModel, fieldKey, !editController.focusChanged)
            // With this flag on, candidates are cleared whenever the controller's stored text
            // differs from what the view now shows.
            if (EcAddressEditFixConfig.get().enableRegionSearchEditFix) {
                val stored = editController.storedText()
                val current: Editable? = TextUtils6.getEditViewText(
                    fieldView.getEditViewFromXml(),
                    CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRNOnO+/DB40Gj6sIHmh6/aRbNGiaoeVc=", null)
                )
                if (stored != current.toString()) {
                    editController.clearCandidates(null, null)
                }
            }
            // With the validation flag on, the last entry resets to 0 and the runnable is posted
            // to the view's message queue, so it runs after the current event. Without it, the
            // field is marked touched at once when its key is not null.
            if (EcAddressEditFixConfig.get().enableGeoAssociatedValidation) {
                editController.fragment.updateLastEntry(0)
                val f = editController
                HandlerHook.viewPost(
                    fieldView,
                    ViewPostRunnable(fieldState, f, 76)
                )
            } else {
                fieldKey?.let { key ->
                    editController.editViewModel.markFieldTouched(key)
                }
            }
            // The previous lastQuery is read before being overwritten, so an unchanged length
            // keeps "sug" or "auto" and clears any other value.
            val fromSug = editController.candHelper.lastQuery == "sug"
            val fromAuto = editController.candHelper.lastQuery == "auto"
            val editable: Editable? = TextUtils6.getEditViewText(
                fieldView.getEditViewFromXml(),
                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRNOnO+/DB40Gj6sIHmh6/aRbNGiaoeVc=", null)
            )
            // This length is untrimmed, while lastLength was saved trimmed. For example, " ab"
            // stores 2 on focus, and blurring with no edit gives a delta of 1, which is recorded
            // as "add".
            val currentLength = editable?.length ?: 0
            val delta = currentLength - editController.lastLength
            if (delta < 0) {
                editController.candHelper.lastQuery = "del"
            } else if (delta > 0) {
                editController.candHelper.lastQuery = "add"
            } else if (!fromSug && !fromAuto) {
                editController.candHelper.lastQuery = ""
            }
            val vm = editController.editViewModel
            // The view model's changed counter is turned into a boolean: any nonzero value counts
            // as changed.
            vm.updateChangedState(vm.changed != 0)
        }
    }
}
