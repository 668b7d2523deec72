package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.LandscapeSplitListViewModel
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS538S0100000_11

object LandscapeSplitListVmHolder {
    @JvmStatic
    fun getViewModel(host: HostActivity): LandscapeSplitListViewModel {
        val viewModelClass = LandscapeSplitListViewModel::class
        val keyProducer = AwS538S0100000_11(viewModelClass, 64)
        val argumentsProducer = AFwS234S0000000_11.`get$arr$`(31)
        val vm: LandscapeSplitListViewModel by AssemVMLazy(
            AssemVMOwners.classKey(host, viewModelClass),
            keyProducer,
            ViewModelFactory4(),
            AssemVMOwners.storeOwner(host),
            AssemVMOwners.lifecycleOwner(host),
            AwS538S0100000_11(host as HasDefaultViewModelProviderFactory, 65),
            argumentsProducer
        )
        return vm
    }
}
