package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS234S0000000_11

class ResetViewModelStateB : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val req = (value as AssemViewModel?) ?: return
        val targetState = AFwS234S0000000_11.`get$arr$`(787)
        req.setState(targetState)
    }
}
