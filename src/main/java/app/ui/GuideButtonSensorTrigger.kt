/*
 * Pulls the favorite view model from the context's extra info, schedules a zero-delay task that
 * shows its guide, and returns an empty sensor result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM

class GuideButtonSensorTrigger(
    val params: FcpStandardTemplateContextWrapper?
) : ThreeArgCallback, SensorCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val favoriteVM = params?.extraInfo?.get("vm_video_favorite") as? VideoFavoriteVM
        DelayedTaskRunner.runDelayed(0L) {
            favoriteVM?.showFavoriteGuide()
        }
        return SensorResult(null)
    }
}
