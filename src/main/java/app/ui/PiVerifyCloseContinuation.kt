/*
 * After a 100 ms delay, starts the verify view model's follow-up work in its own scope and
 * context, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.pi.PiVerifyFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** PiVerifyFragment.handleCloseVerificationPopupAndContinueVerification (first coroutine continuation). */
private suspend fun piVerifyCloseContinuation(fragment: PiVerifyFragment) {
    TraceSection.begin("PiVerifyFragment@d62b.handleCloseVerificationPopupAndContinueVerification\$1")
    delay(100)
    val viewModel = fragment.getVerifyViewModel2()
    // launch returns at once, so the trace section ends before verifyViewModelContinuation runs,
    // and that work's lifetime follows assemVMScope rather than this function.
    viewModel.assemVMScope.launch(viewModel.vmContext) {
        verifyViewModelContinuation(viewModel)
    }
    TraceSection.end("PiVerifyFragment@d62b.handleCloseVerificationPopupAndContinueVerification\$1")
}
