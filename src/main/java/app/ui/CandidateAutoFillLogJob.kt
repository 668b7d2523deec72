/*
 * Validates one address field when run as a coroutine body and shows the result on the holder's
 * row. If an AddressEditFragment instance exists, it then dispatches a focus-lost action carrying
 * both field states, the check result and the holder. Trace begin and end calls bracket the work.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressToCandidateItemViewHolder
import kotlin.jvm.internal.AwS95S0400000_5

suspend fun CandidateAutoFillLogJob(
    holder: AddressToCandidateItemViewHolder,
    fieldState: AddressFieldState,
    relatedFieldState: AddressFieldState
) {
    TraceLogger.begin("AddressToCandidateItemViewHolder@643f.autoFillLogNode\$1\$1")
    // The nullable cast lets a null validation result pass through to applyFieldError.
    val checkResult = holder.viewModel.validateField(fieldState, null) as ErrorState5?
    holder.viewModel.applyFieldError(holder.itemView as AddressInputRow, fieldState, checkResult)

    val fragment = AddressEditFragment.instance
    // With no fragment instance, only the error display happens, and the trace still ends.
    if (fragment != null) {
        ViewEventBinder3.dispatch(fragment, FocusLostAction(), AwS95S0400000_5(fieldState, relatedFieldState, checkResult, holder, 12))
    }

    TraceLogger.end("AddressToCandidateItemViewHolder@643f.autoFillLogNode\$1\$1")
}
