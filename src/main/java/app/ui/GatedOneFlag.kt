package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object GatedOneFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(2231))

    val isSupportedAndOne: Boolean
        get() = AlbumAiImageTabGate.isAlbumAiImageTabEnabled && (flagValue.value as Number).toInt() == 1
}
