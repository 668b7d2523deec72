/*
 * Waits via DelayHelper.delay(200L), then forces the view model's uiState to LoadingState if it
 * holds anything else, logging the forced update. Any Throwable, including a failed MixPageVMState
 * cast, is only logged, so the closing TraceSection.end is still reached.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

suspend fun runBaseRefreshReset(model: MixPageViewModel) {
    TraceSection.begin("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$6\$3")
    try {
        DelayHelper.delay(200L)
        val state = model.getState() as MixPageVMState
        when (state.uiState) {
            LoadingState -> { /* already in the target state */ }
            else -> {
                PaymentLogger.log { "ui state not updated after render, forcing update" }
                model.updateState(LoadingState)
            }
        }
    } catch (e: Throwable) {
        PaymentLogger.log { "ui state check failed" }
    }
    TraceSection.end("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$6\$3")
}
