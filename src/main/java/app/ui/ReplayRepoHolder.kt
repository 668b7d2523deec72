/*
 * Holds a single lazily built ReplayServiceHolder that the playlist request functions share.
 */
package app.ui

object ReplayRepoHolder {
    @JvmField
    val repo = lazy { ReplayServiceHolder() }
}
