/*
 * Record-tap event value; isPhotoMode has no default, so every caller must supply it.
 */
package app.ui

data class StartRecordButton(
    val action: String = "TapRecord",
    val isPhotoMode: Boolean
) : AbstractPlaceholder7()
