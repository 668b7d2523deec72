package app.ui

import kotlin.jvm.internal.AFwS285S0000000_8

internal class DefaultArraySource : ArraySource {
    // Created once and returned on every call
    @JvmField
    val array: AFwS285S0000000_8 = AFwS285S0000000_8.`get$arr$`(20)

    override fun getArray(): AFwS285S0000000_8 {
        return array
    }
}
