/*
 * Decodes the picture, resizes it onto the same path, and returns the save's result, or false if
 * decoding produced null.
 */
package app.ui

internal suspend fun cropSelectedMobileImageSizeDefer(picturePath: String): Boolean {
    TraceSection.begin("EffectDraftSubmissionListViewModel@533.cropSelectedMobileImage\$1\$sizeAdjustDefer\$1")
    // Ending the trace in also covers both outcomes.
    return (BitmapSaver.decodeCoverBitmap(picturePath)
        ?.run { BitmapSaver.resizeAndSave(this, picturePath, null) }
        ?: false)
        .also { TraceSection.end("EffectDraftSubmissionListViewModel@533.cropSelectedMobileImage\$1\$sizeAdjustDefer\$1") }
}
