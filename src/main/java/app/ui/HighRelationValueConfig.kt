/*
 * Immutable holder for skylight refresh state: items, animation flag, fail reason and room/anchor
 * ids, defaulting to null, false or 0.
 */
package app.ui

data class HighRelationValueConfig(
    val refreshLiveItem: SkylightFollowingItem? = null,
    val highRelationLiveItem: SkylightFollowingItem? = null,
    val refreshWithAnimation: Boolean = false,
    val failReason: Int = 0,
    val roomId: Long? = null,
    val anchorId: Long? = null
)
