/*
 * Runs a batch aweme query flow for the switch name on the view model, passing failures to a
 * separate handler before collecting.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun TakoNimbleVM.queryBatchAweme(switchName: String) {
    flow(BatchAwemeRequestBlock(sourceDataHolder, switchName, 0))
        .catch { QueryBatchAwemeErrorHandler(this@queryBatchAweme, it) }
        .collect(FlowEmitter(this@queryBatchAweme, 27))
}
