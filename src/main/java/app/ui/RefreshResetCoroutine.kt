/*
 * After DelayHelper.delay(200L), checks the view model's uiState and, unless it is already
 * LoadingState, logs and forces that state. Any Throwable, including a failed MixPageVMState cast,
 * is swallowed after logging, so the matching TraceSection.end still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

suspend fun runRefreshReset(model: MixPageViewModel) {
    TraceSection.begin("EcVSearchRefreshRepo@3203.doWorkPrivate\$1\$1\$onNext\$1\$11\$3")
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
    TraceSection.end("EcVSearchRefreshRepo@3203.doWorkPrivate\$1\$1\$onNext\$1\$11\$3")
}
