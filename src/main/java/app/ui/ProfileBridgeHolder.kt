package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.profile.IMProfileBridge
import kotlin.jvm.internal.AFwS176S0000000_2

object ProfileBridgeHolder {
    @JvmField
    val bridge: Lazy<IMProfileBridge> =
        lazy(AFwS176S0000000_2.`get$arr$`(350) as () -> IMProfileBridge)

    @JvmStatic
    fun getBridge(): IMProfileBridge = bridge.value

}
