package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.location.IMLocationBtmManager

import kotlin.jvm.internal.AFwS184S0000000_10

object LocationBtmManagerHolder {
    @JvmField
    val service = LazyFactory2.createLazy<IMLocationBtmManager>(AFwS184S0000000_10.`get$arr$`(174))
}
