package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data.IChatDetailActionFactory

import kotlin.jvm.internal.AFwS190S0000000_14

object ChatDetailActionFactoryHolder {
    @JvmStatic
    val factory: IChatDetailActionFactory
        get() = bridge.value

    @JvmField
    val bridge = LazyFactory2.createLazy<IChatDetailActionFactory>(AFwS190S0000000_14.`get$arr$`(161))
}
