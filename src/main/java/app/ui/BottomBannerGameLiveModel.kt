package app.ui

import app.runnables.BottomBannerRefreshRunnable

/**
 * lastIndex -1 makes the first room index used 0; runnable is outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
data class BottomBannerGameLiveModel(
    var roomList: List<Long>? = null,
    var lastIndex: Int = -1
) {
    // Removed from the bottom bar's host view when the bar is clicked
    val runnable = BottomBannerRefreshRunnable(this, 146)
}
