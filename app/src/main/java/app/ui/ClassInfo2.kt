/*
 * Pairs a class file name with an atomic flag that starts as false.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

/** 预加载类信息。 */
data class ClassInfo2(
    @JvmField val classFileName: String,
    @JvmField val preloadedAtomic: AtomicBoolean = AtomicBoolean(false)
) {
    /**
     * The output is labelled ClassInfo, not ClassInfo2, and the flag prints its current value.
     */
    override fun toString(): String =
        "ClassInfo(classFileName=$classFileName, preloadedAtomic=$preloadedAtomic)"
}
