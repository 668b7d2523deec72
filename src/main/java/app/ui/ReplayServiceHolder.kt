/*
 * Exposes a PlaylistFetchHolder as the data operator and builds the playlist service only on first
 * access.
 */
package app.ui

class ReplayServiceHolder : DataOperatorOwner<Any> {
    @JvmField
    val service = lazy { ReplayPlaylistService() }

    @JvmField
    val operator = PlaylistFetchHolder(this)

    override fun getOperator(): DataOperator {
        return operator
    }

    override fun release() {
    }
}
