/*
 * When the banner is shown, appends the frequency time and then the not-clicked time, between
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem

suspend fun m2BannerOnShowCoroutine(assem: M2BannerAssem) {
    TraceLogger.begin("M2BannerAssem@ec5e.onShow\$1")
    assem.appendFrequencyTime()
    assem.appendNotClickedTime()
    TraceLogger.end("M2BannerAssem@ec5e.onShow\$1")
}
