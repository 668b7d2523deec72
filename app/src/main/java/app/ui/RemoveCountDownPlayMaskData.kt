package app.ui

/**
 * Carries the linkMicId string as its only required field.
 */
data class RemoveCountDownPlayMaskData(val linkMicId: String)
