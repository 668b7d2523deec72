/*
 * Provides an empty id array and a lazily built, empty id set.
 */
package app.ui

object EmptyNotificationIds {
    val emptyIds = intArrayOf()

    val idsLazy by lazy { setOf(*emptyIds.toTypedArray()) }
}
