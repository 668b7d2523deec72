package app.ui

/**
 * Background task for Guide preload phase.
 * Ensures the guide_preload lottie is ready, then prepares alpha video images.
 */
suspend fun guidePreloadJob() {
    AutoPickLottieDownloader.ensureLottieReadyFor("guide_preload")
    // Runs whatever the lottie outcome, since that result is ignored.
    AlphaVideoSceneInit.prepareAlphaVideoImages()
}
