package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.postmode.IMPostModeService

import kotlin.jvm.internal.AFwS184S0000000_10

object PostModeServiceHolder {
    @JvmField
    val service: DeferredValue2<IMPostModeService> = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(178))
}
