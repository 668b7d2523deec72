package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IInternalAVService
import kotlin.jvm.internal.AFwS206S0000000_27

object PublishFlagChecker {
    val flagsLazy: DeferredValue2<Number> = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(493))

    @Volatile
    var checked = false

    fun isFlagOneEnabled(): Boolean {
        val service = ServiceManager.get().getService(IInternalAVService::class.java)
        if (service.isPublishing(null)) return false

        return flagsLazy.getValue().toInt() and 1 == 1
    }

    fun isFlagTwoEnabled(): Boolean {
        val service = ServiceManager.get().getService(IInternalAVService::class.java)
        if (service.isPublishing(null)) return false
        return (PublishFlagConfig.lazyValue.getValue() as Number).toInt() and 2 == 2
    }
}
