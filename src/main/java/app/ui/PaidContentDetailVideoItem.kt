/*
 * Wraps one PaidVideoItem with per-viewer purchase, playback and position flags for a paid
 * collection list, and is changed only by copying it.
 */
package app.ui

import com.ss.android.ugc.aweme.model.PaidVideoItem

data class PaidContentDetailVideoItem(
    val videoItem: PaidVideoItem,
    val isViewerSelfCreator: Boolean = false,
    val hasPurchasedVideo: Boolean = false,
    val hasPurchasedSeries: Boolean = false,
    val isSingleVideoPurchaseEnabled: Boolean = false,
    val isPlaying: Boolean = false,
    val isLastEpisode: Boolean = false,
    val isLimitedFree: Boolean = false
){
    /**
     * Prints the wrapped item under the label model rather than videoItem, followed by every flag.
     */
    override fun toString(): String {
        return "PaidContentDetailVideoItem(model=$videoItem, isViewerSelfCreator=$isViewerSelfCreator, " +
            "hasPurchasedVideo=$hasPurchasedVideo, hasPurchasedSeries=$hasPurchasedSeries, " +
            "isSingleVideoPurchaseEnabled=$isSingleVideoPurchaseEnabled, isPlaying=$isPlaying, " +
            "isLastEpisode=$isLastEpisode, isLimitedFree=$isLimitedFree)"
    }
}
