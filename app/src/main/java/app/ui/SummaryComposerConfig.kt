package app.ui

/**
 * Configuration for summarization composer
 */
data class SummaryComposerConfig(
    val outputDir: String,
    val imageDurationMs: Long,
    val targetWidth: Int,
    val targetHeight: Int,
    val targetFps: Int,
)
