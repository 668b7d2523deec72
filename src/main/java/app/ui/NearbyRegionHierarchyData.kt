/*
 * Wraps a version-one region list response so it can serve as a ChannelSource.
 */
package app.ui

import com.ss.android.ugc.nearby.roaming.NearbyRegionListV1Response

data class NearbyRegionHierarchyData(
    val regionListV1Response: NearbyRegionListV1Response
) : ChannelSource
