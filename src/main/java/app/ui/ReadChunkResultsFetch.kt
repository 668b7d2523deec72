/*
 * Hands one store's refs to its iterator and returns the elements, or null.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef

internal class ReadChunkResultsFetch(
    private val ver: PoStoreOps<*>,
    private val list: List<PORef>
) {
    suspend fun fetch(): List<POElement<Any?>>? {
        return ver.iterator(list)
    }
}
