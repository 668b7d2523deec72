/*
 * A diff list item that pairs a created sticker set with chat room data. Item identity and content
 * both use full data-class equality, and no change payload is given.
 */
package app.ui

data class AvatarDuoBannerItem(
    val socialAvatarSet: StickerSetCreated,
    val chatRoomData: ChatCommonHierarchyData
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
