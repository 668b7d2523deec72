package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS211S0000000_30

object AutoPlayTaskStore {
    @JvmField
    var savedPlayTime: Long = 0

    @JvmField
    val kevaHolder: DeferredValue2<Keva> = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(429))
}
