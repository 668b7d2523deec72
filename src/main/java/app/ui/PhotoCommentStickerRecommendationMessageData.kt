package app.ui

/**
 * @param awemeId aid
 * @param stickerList list of sticker item info
 */
data class PhotoCommentStickerRecommendationMessageData(
    val awemeId: String,
    val stickerList: List<SuggestedStickerItem>
) : DiffItem2 {
    override fun areContentsTheSame(item: DiffItem2) = item == this

    /**
     * Item identity uses full equality, so any change to the sticker list makes it a different
     * item.
     */
    override fun areItemTheSame(item: DiffItem2) = item == this

    override fun getChangePayload(item: DiffItem2) = null
}
