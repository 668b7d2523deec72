/*
 * Renders each BiometricEnrollUiState from a flow onto the enroll screen held by viewBinding and
 * fragment. Each emit toggles the progress view and enables the header and skip action only until
 * the user confirms. It passes each one-shot prompt to a handler bound to the fragment or context,
 * and hides the bottom sheet once the user has confirmed in a FIXED_SETTINGS or empty flow type.
 * emit never suspends and returns Unit directly.
 */
package app.ui

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment
import kotlin.jvm.internal.AwS34S0010000_22
import kotlin.jvm.internal.AwS390S0200000_31
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS593S0100000_31

class BioEnrollStateCollector<T>(
    val viewBinding: EnrollViewHolder,
    val fragment: BioEnrollFragment,
    val context: Context
) : FlowCollector<T> {
    override fun emit(value: T, continuation: Continuation<in Unit>): Any? {
        // The cast assumes the flow carries only BiometricEnrollUiState, so any other T throws
        // ClassCastException here.
        val state = value as BiometricEnrollUiState

        if (state.isLoading) {
            ViewUtils12.showView(viewBinding.progressView)
        } else {
            val progress: View? = viewBinding.progressView
            if (progress != null && progress.visibility != 4) {
                ViewUtils5.setVisibility(4, progress)
            }
        }

        val headerEnabled = !state.userConfirmed
        viewBinding.headerView.isEnabled = headerEnabled
        viewBinding.navBar.setRightAction(AwS34S0010000_22(headerEnabled, 4), "skip")

        state.actionErrorPrompt.consumeOnce(AwS580S0100000_18(fragment, 400))
        state.unrecoverableErrorPrompt.consumeOnce(AwS593S0100000_31(fragment, 14))
        state.blockedByRiskControl.consumeOnce(AwS593S0100000_31(fragment, 15))
        state.actionRetryPrompt.consumeOnce(AwS593S0100000_31(fragment, 16))
        state.actionSignatureRequest.consumeOnce(AwS390S0200000_31(context, fragment, 3))
        state.actionShowResultToast.consumeOnce(AwS580S0100000_18(fragment, 401))
        state.actionRetryAfterTimeout.consumeOnce(AwS593S0100000_31(fragment, 17))

        val bottomSheet: BottomSheetBehavior<*>? = fragment.bottomSheetBehavior
        if (bottomSheet != null && state.userConfirmed) {
            val params = fragment.viewModel().params
            val flowType = params.flowType
            // Example: flowType "FIXED_SETTINGS" or "" hides the sheet by setting state 5
            // (STATE_HIDDEN), while any other flow type leaves the sheet as it is.
            if (flowType == "FIXED_SETTINGS" || flowType.length == 0) {
                if (bottomSheet.state != 5) {
                    bottomSheet.state = 5
                }
            }
        }

        return Unit
    }
}
