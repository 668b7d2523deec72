/*
 * Holds the inputs for measuring one feed item's content layout: its id, title and description
 * text, optional caption lines, photo traits, layout-mode flags and an event type.
 */
package app.ui

data class FeedContentParams(
    val awemeId: String, val isAd: Boolean = false, val photoTitle: String?, val desc: String?,
    val returnCaptionLines: Array<String>? = null, val descWithHashTagTruncation: String? = null,
    val hasMultiPhotos: Boolean, val photoMinAspectRatio: Float? = null,
    val hasAnchors: Boolean = false, val isAnchorSupportExpose: Boolean = false,
    val isNewLayout: Boolean = false, val isPhotoScale: Boolean = false, val eventType: String = ""
) {
    /**
     * Overridden so the caption array prints its elements via contentToString, or "null" when
     * absent, rather than the array's identity.
     */
    override fun toString(): String {
        return "FeedInfoData(awemeId=$awemeId, isAd=$isAd, photoTitle=$photoTitle, desc=$desc, " +
            "returnCaptionLines=${returnCaptionLines.contentToString()}, descWithHashTagTruncation=$descWithHashTagTruncation, " +
            "hasMultiPhotos=$hasMultiPhotos, photoMinAspectRatio=$photoMinAspectRatio, hasAnchors=$hasAnchors, " +
            "isAnchorSupportExpose=$isAnchorSupportExpose, isNewLayout=$isNewLayout, isPhotoScale=$isPhotoScale, " +
            "eventType=$eventType)"
    }
}
