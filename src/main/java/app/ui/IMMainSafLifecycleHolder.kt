package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.main.IMMainSAFLifecycle
import kotlin.jvm.internal.AFwS184S0000000_10

object IMMainSafLifecycleHolder {

    @JvmField
    val lifecycle: DeferredValue2<IMMainSAFLifecycle> = LazyFactory2.createLazy(
        AFwS184S0000000_10.`get$arr$`(175)
    )
}
