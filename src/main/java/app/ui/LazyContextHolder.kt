package app.ui

import android.content.Context

import kotlin.jvm.internal.AFwS205S0000000_26

class LazyContextHolder(@JvmField val context: Context, @JvmField val enabled: Boolean) {
    @JvmField
    val lazyValue: LazyValue = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(185))
}
