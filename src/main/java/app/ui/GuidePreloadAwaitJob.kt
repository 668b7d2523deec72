package app.ui

/**
 * Lottie download job for Guide preload phase.
 * Downloads the guide_preload lottie; the result is not used.
 */
suspend fun guidePreloadAwaitJob() {
    // The Result is discarded, so a failed download still ends this job normally.
    AutoPickLottieDownloader.downloadLottie("guide_preload")
}
