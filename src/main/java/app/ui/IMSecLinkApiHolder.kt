package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.seclink.IMSecLinkApi
import kotlin.jvm.internal.AFwS190S0000000_14

internal object IMSecLinkApiHolder {
    @JvmField
    val api3: Lazy2<IMSecLinkApi> = LazyFactory2.createLazy(AFwS190S0000000_14.`get$arr$`(150))
}
