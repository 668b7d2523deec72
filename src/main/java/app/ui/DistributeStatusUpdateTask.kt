package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.DistributeStatusViewModel
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS25S0102000_1
import kotlin.jvm.internal.AwS563S0100000_1

class DistributeStatusUpdateTask (
    private val viewModel: DistributeStatusViewModel,
    private val pageIndex: Int,
    private val stateValue: Int
) {

    suspend fun run() {
        viewModel.setStateImmediate(AFwS217S0000000_1.`get$arr$`(41))
        kotlin.runCatching {
            val operator = viewModel.productConfig.value.operator as DistributeStatusOperator
            operator.updateState(pageIndex)
        }.onSuccess { response->
            asyncResult(
                response,
                null,
                AwS25S0102000_1(viewModel, pageIndex, stateValue, 1),
                null
            )
        }.onFailure { error ->
            viewModel.jediGlobalContext.value(error)
            viewModel.setState(AwS563S0100000_1(error, 23))
        }
    }

}
