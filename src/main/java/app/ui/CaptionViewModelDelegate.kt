package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29

class CaptionViewModelDelegate(assem: ReusedAssem) : PropertyDelegate {
    @JvmField
    val delegate: PropertyDelegate = ReflectionFactory.createKClass(CLACaptionViewModelV2::class.java).let { viewModelClass ->
        ViewModelFactory7.create(
            assem,
            ViewModelScopeFactory.createVmResolver(assem, viewModelClass),
            null,
            MainDispatcher.instance,
            AwS556S0100000_29(viewModelClass, 38),
            null,
            AFwS266S0000000_29.`get$arr$`(7)
        )
    }
    @JvmField
    var viewModelCache: AssemViewModel? = null

    override fun getValue(thisRef: Any?, property: PropertyRef<*>): AssemViewModel? {
        if (viewModelCache == null) {
            viewModelCache = delegate.getValue(this, properties[0]) as AssemViewModel
        }
        return viewModelCache
    }

    companion object {
        @JvmField
        val properties: Array<PropertyRef<*>> = arrayOf(
            PropertyReference3(
                CaptionViewModelDelegate::class.java,
                "vmByAssemViewModel",
                "getVmByAssemViewModel()Lcom/bytedance/assem/arch/viewModel/AssemViewModel;",
                0
            )
        )
    }
}
