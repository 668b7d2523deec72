package app.ui

import kotlin.jvm.internal.AFwS187S0000000_12

object ProfileConstants {
    @Volatile
    @kotlin.jvm.JvmField
    var count = 0

    @Volatile
    @kotlin.jvm.JvmField
    var loaded = false

    @kotlin.jvm.JvmField
    var cachedKey: String? = null

    @kotlin.jvm.JvmField
    val deferred = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(806))
}
