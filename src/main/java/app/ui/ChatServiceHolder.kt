package app.ui

import kotlin.jvm.internal.AFwS208S0000000_28

object ChatServiceHolder {
    val serviceLazy: LazyValue<ChatFunnelListener> = LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(251))
}
