/*
 * Immutable sticker preview state: image source, realtime video flag with a millisecond trim
 * window, editing and resume-delay settings, transform values and guide-line visibility. As a data
 * class, changes are made through copy and equality compares every constructor property.
 */
package app.ui

import android.graphics.Rect

data class StickerPreviewState(
    val imagePath: String,
    val useRealtimeVideoPreview: Boolean,
    val trimStartMs: Long,
    val trimEndMs: Long,
    val isUserEditing: Boolean,
    val resumePlayDelayMs: Long,
    val targetRect: Rect?,
    val scale: Float,
    val translateX: Float,
    val translateY: Float,
    val rotationDegree: Float,
    val initialTranslateY: Float?,
    val guideLineVisible: Boolean,
    val rotationGuideLineVisible: Boolean
) {
    /**
     * Replaces the generated text with the label Photo2StickerPreviewUIStates; a missing
     * targetRect or initialTranslateY prints as null.
     */
    override fun toString(): String =
        "Photo2StickerPreviewUIStates(imagePath=$imagePath, useRealtimeVideoPreview=$useRealtimeVideoPreview, " +
            "trimStartMs=$trimStartMs, trimEndMs=$trimEndMs, isUserEditing=$isUserEditing, " +
            "resumePlayDelayMs=$resumePlayDelayMs, targetRect=$targetRect, scale=$scale, translateX=$translateX, " +
            "translateY=$translateY, rotationDegree=$rotationDegree, initialTranslateY=$initialTranslateY, " +
            "guideLineVisible=$guideLineVisible, rotationGuideLineVisible=$rotationGuideLineVisible)"
}
