/*
 * Pairs snapshot metadata with the view-object list it describes.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.SnapshotMeta

data class LayeredCacheData<VO>(
    val meta: SnapshotMeta,
    val voList: List<VO>
)
