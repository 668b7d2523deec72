/*
 * Bundles material items, a more-pages flag, and main track segment details.
 */
package app.ui

data class MixEditingMaterialInfo constructor(
        val itemList: ArrayList<MixEditingMaterialItem>,
        val hasMore: Boolean,
        val mainTrackSegmentCount: Int,
        val mainTrackFingerprint: String?
    )
