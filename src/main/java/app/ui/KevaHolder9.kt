package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS206S0000000_27

class KevaHolder9 {
    init {
        // Created only for the side effects of its constructor
        HolderInitializer()
    }

    companion object {
        val kevaInstance: DeferredValue2<Keva> = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(476))
    }
}
