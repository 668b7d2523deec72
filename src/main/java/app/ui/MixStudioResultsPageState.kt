/*
 * View state holding sticker results, selected index, generation flags and entry timestamp.
 */
package app.ui

internal data class MixStudioResultsPageState(
    val results: List<StickerInfo3>,
    val isGeneratingStatic: Boolean,
    val imageSelectedIndex: Int,
    val canGenerateMore: Boolean,
    val enterTimestampMS: Long
) : ViewState
