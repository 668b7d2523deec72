package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS234S0000000_11

class ResetViewModelStateA : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val req = (value as AssemViewModel?) ?: return
        req.setState(
            AFwS234S0000000_11.`get$arr$`(787)
        )
    }
}
