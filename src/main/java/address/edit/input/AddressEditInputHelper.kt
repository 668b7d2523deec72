/*
 * Exposes one address input row through listener and lifecycle interfaces, and decides whether the
 * field counts as empty. The check reads the optional fieldState first, then falls back to the
 * row's edit text, which is also what getInputView returns.
 */
package address.edit.input

import android.view.View
import app.ui.AddressFieldState
import app.ui.AddressInputRow
import app.ui.ApiCallHooks
import app.ui.CutSameHelper
import app.ui.DeferredValue2
import app.ui.EncodedText
import app.ui.ItemLifecycleHost
import app.ui.LazyFactory2
import awa.EventListener2
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel
import kotlin.jvm.internal.AwS532S0100000_5

class AddressEditInputHelper(
    val row: AddressInputRow,
    val activity: AddressEditDetailActivity,
    val viewModel: AddressEditDetailViewModel
) : EventListener2, ItemLifecycleHost {

    var cutSameHelper: CutSameHelper? = null
    var pendingCount = 0
    var pendingReset = false
    var isLocked: Boolean = false
    var cachedResult: Boolean? = null
    var fieldState: AddressFieldState? = null
    var lastTimestamp: Long = -1
    var isActive = true
    val panelCallback: DeferredValue2 = LazyFactory2.create(AwS532S0100000_5(this, 683))

    override fun getInputView(): View {
        return row.getInputWithIndicatorEditTextFromXml()
    }

    override fun getViewName() : String {
        return "TextInputHelper"
    }

    override fun isInputEmpty(): Boolean {
        val state = fieldState
        // A field whose state is present but not visible never counts as empty; a null state skips
        // this check.
        if (state != null && !state.visible) return false

        // A null state, error or message all collapse to false through the elvis operator.
        val messageMatched = (state?.error?.message?.isNotEmpty()) ?: false

        if (messageMatched) return true
        // Reached only without an error message; an empty string read from the edit text through
        // ApiCallHooks means empty.
        if (ApiCallHooks.readEditText(row.getInputWithIndicatorEditTextFromXml(), EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6d4ROH8MmREOXM5f7Oj4qLY+inFG2vDjgovgPHoBJUeYk=", null)).toString().isEmpty()) return true
        return false
    }
}
