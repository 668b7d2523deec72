package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.IncentiveCommon
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.TTInviteCodeViewModel
import kotlin.jvm.internal.AFwS267S0000000_30

class IncentiveCommonDataSource : TouchPointHandler<IncentiveCommon>() {

    override fun createDataVM(): BaseTouchPointDataVM {

        val owner = TouchPointViewModelOwner
        val viewModelClass = ClassReferences.of(TTInviteCodeViewModel::class.java)
        val factoryProducer = AFwS267S0000000_30.`get$arr$`(364)
        return TouchPointViewModelLazy(viewModelClass, null, ViewModelParams(), ViewModelOwners.of(owner),
            DefaultFactories.of(owner as? HasDefaultViewModelProviderFactory), factoryProducer, null, null, null)
            .value as BaseTouchPointDataVM
    }

    override fun getPointType(): Int {

        return 23
    }

    override fun getModelClass(): Class<IncentiveCommon> {

        return IncentiveCommon::class.java
    }
}
