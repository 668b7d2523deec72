package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * Thin wrapper around a tab-identifying class and key.
 */
interface TabTarget {
    /**
     * Implementations return fixed values, e.g. HomeTabTarget keys itself "saf_home_target".
     */
    fun getTargetClass(): Class<out SceneHost5>
    fun getLookupTable(): AFwS204S0000000_25
    fun getKey(): String
}
