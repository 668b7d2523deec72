package app.ui

internal data class LottieConfig(
    val commonLottieInfo: CommonLottieInfo,
    val location: GeniusLocation,
    val interactByAnimation: Boolean = true,
    val forceRestartAnimation: Boolean = false,
) {
    // Equality only looks at the lottie info and the location.
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        if (other !is LottieConfig) return false
        return commonLottieInfo == other.commonLottieInfo && location == other.location
    }
}
