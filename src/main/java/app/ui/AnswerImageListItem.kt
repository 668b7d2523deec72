/*
 * Represents one ranked image in an answer's image list as a diffable item: identity depends on
 * rank plus the image data key, and content equality also compares timestamp, source and the image
 * uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

internal data class AnswerImageListItem(
    val imageData: ImageCardData,
    val rank: Int,
    val image: BaseImage?,
) : DiffItem {
    override fun areItemTheSame(seu: DiffItem): Boolean {
        return seu is AnswerImageListItem && seu.rank == rank && seu.imageData.key == imageData.key
    }

    /**
     * The uuid is read through safe calls, so two items whose images are both null count as having
     * the same content here.
     */
    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return seu is AnswerImageListItem && seu.rank == rank && seu.imageData.key == imageData.key && seu.imageData.timestamp == imageData.timestamp && seu.imageData.source == imageData.source && seu.image?.imageUuid == image?.imageUuid
    }

    override fun getChangePayload(seu: DiffItem): Any? = null

    override fun toString(): String =
        "TakoAnswerImageListItem(imageData=$imageData, rank=$rank, image=$image)"

    companion object {
        val rankCache = mutableMapOf<String, Int>()
    }
}
