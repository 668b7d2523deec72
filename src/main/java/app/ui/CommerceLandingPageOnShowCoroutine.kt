/*
 * Coroutine body run when a commerce landing-page shrink component shows. If the shown aweme
 * carries raw ad data, it first waits the configured while-loading expand time, passing -1 when
 * there is no landing-page config. It then expands the landing page; without ad data it expands at
 * once.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class CommerceLandingPageOnShowCoroutine(
    val component: CommerceLandingPageVideoShrinkComponent,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CommerceLandingPageVideoShrinkComponent@dd67.onShow$1$1")
        val videoParams = (component.itemParams as VideoItemParams)
        val aweme = videoParams.aweme
        val awemeRawAd = aweme?.awemeRawAd
        if (awemeRawAd != null) {
            val delayMs = awemeRawAd.landingPageConfig?.whileLoadingExpandMaxTime ?: -1L
            DelayHelper.delay(delayMs)
        }
        component.expandLandingPage()
        TraceLogger.end("CommerceLandingPageVideoShrinkComponent@dd67.onShow$1$1")
    }
}
