package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.TimerPendant
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.AdFeedTimerPendantViewModel
import kotlin.jvm.internal.AFwS267S0000000_30

class AdFeedTimerPendantDataSource : TouchPointBase<TimerPendant>() {

    override fun getPointType(): Int {

        return 76
    }

    override fun createDataVM(): BaseTouchPointDataVM {

        val owner = TouchPointViewModelOwner
        val viewModelClass = ClassReferences.of(AdFeedTimerPendantViewModel::class.java)
        val factoryProducer = AFwS267S0000000_30.`get$arr$`(337)
        return TouchPointViewModelLazy(viewModelClass, null, ViewModelParams(), ViewModelOwners.of(owner),
            DefaultFactories.of(owner as? HasDefaultViewModelProviderFactory), factoryProducer, null, null, null)
            .value as BaseTouchPointDataVM
    }

    override fun getModelClass(): Class<TimerPendant> {

        return TimerPendant::class.java
    }
}
