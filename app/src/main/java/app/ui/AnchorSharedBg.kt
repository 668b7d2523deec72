/*
 * View state for the anchor entrance flags and the shared background's sticker or image source.
 */
package app.ui

data class AnchorSharedBg(
    var anchorEntranceEnable: Boolean,
    val anchorEntranceRedDotEnable: Boolean,
    var enable: Boolean,
    val stickerId: String?,
    val imageUrl: String?,
    val imageFilePath: String?,
) : ViewState
