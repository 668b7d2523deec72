package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.FeedTopTab
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.FeedTopTabViewModel
import kotlin.jvm.internal.AFwS267S0000000_30

class FeedTopTabDataSource : TouchPointHandler<FeedTopTab>() {

    override fun createDataVM(): BaseTouchPointDataVM {

        val owner = TouchPointViewModelOwner
        val viewModelClass = ClassReferences.of(FeedTopTabViewModel::class.java)
        val factoryProducer = AFwS267S0000000_30.`get$arr$`(361)
        return TouchPointViewModelLazy(viewModelClass, null, ViewModelParams(), ViewModelOwners.of(owner),
            DefaultFactories.of(owner as? HasDefaultViewModelProviderFactory), factoryProducer, null, null, null)
            .value as BaseTouchPointDataVM
    }

    override fun getPointType(): Int {

        return 55
    }

    override fun getModelClass(): Class<FeedTopTab> {

        return FeedTopTab::class.java
    }
}
