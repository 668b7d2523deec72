/*
 * Carries what the comment sticker card view is bound with: image URL, animated flag, report
 * visibility, optional caption, and optional share and save buttons.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

internal data class CommentStickerDetailUIData(
    val stickerUrl: UrlModel,
    val isAnimated: Boolean,
    val showReportButton: Boolean,
    val textUnderImage: TextUnderImageConfig?,
    val shareButtonConfig: ButtonConfig3?,
    val saveButtonConfig: ButtonConfig3?,
) {
    /**
     * This shorter form fixes isAnimated to true and textUnderImage to null.
     */
    constructor(
        stickerUrl: UrlModel,
        showReportButton: Boolean,
        shareButtonConfig: ButtonConfig3?,
        saveButtonConfig: ButtonConfig3?
    ) : this(
        stickerUrl,
        true,
        showReportButton,
        null,
        shareButtonConfig,
        saveButtonConfig
    )
}
