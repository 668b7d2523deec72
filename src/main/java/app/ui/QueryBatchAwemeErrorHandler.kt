package app.ui

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlin.jvm.internal.AwS564S0100000_2

suspend fun QueryBatchAwemeErrorHandler(vm: TakoNimbleVM, it: Throwable) {
    // Failures are recorded into view state and never rethrown.
    vm.setState(AwS564S0100000_2(it, 809))
    // the message is built but not logged
    "it error $it"
}
