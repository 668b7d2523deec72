/*
 * Holds three preview-scene flags, each wrapped in ConsumeOnce, defaulting to false, true and 0.
 */
package app.ui

data class AEPreviewSceneStates(
    val playVideo: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val cancelAndSaveVisible: ConsumeOnce<Boolean> = ConsumeOnce(true),
    val voiceChangeStatus: ConsumeOnce<Int> = ConsumeOnce(0)
)
