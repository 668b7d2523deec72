/*
 * Calls the presenter's photo sticker creation with the given flag, wrapped in begin and end trace
 * markers.
 */
package app.ui

internal suspend fun imageActionJob(presenter: PhotoStickerPresenter, flag: Boolean) {
    TraceLogger.begin("Photo2StickerTopBarComponent@4618.nextActionForImage\$2\$job\$1")
    presenter.createPhotoSticker(flag)
    TraceLogger.end("Photo2StickerTopBarComponent@4618.nextActionForImage\$2\$job\$1")
}
