package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS183S0000000_9

class MixPageStateCheck(
    val model: MixPageViewModel,
) {
    suspend fun execute() {
        TraceLogger.begin("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$6\$5")
        try {
            DelayHelper2.delay(200)
            val currentUiState = model.state.uiState
            if (currentUiState != SettledUiState) {
                Logger16.log(AFwS183S0000000_9.`get$arr$`(530))
                model.updateState(SettledUiState)
            }
        } catch (t: Throwable) {
            Logger16.log(AFwS183S0000000_9.`get$arr$`(531))
        }
        TraceLogger.end("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$4\$onNext\$3\$6\$5")
    }
}
