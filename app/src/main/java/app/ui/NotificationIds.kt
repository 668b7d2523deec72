/*
 * Exposes three fixed ids as an array and a lazily built set.
 */
package app.ui

object NotificationIds {
    val idList = intArrayOf(20084, 20102, 20103)
    val idsLazy by lazy { setOf(*idList.toTypedArray()) }
}
