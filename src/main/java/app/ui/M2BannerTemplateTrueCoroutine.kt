/*
 * Calls recordNotClicked(true) on the banner between trace markers; the matching template
 * coroutine passes false instead.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem

suspend fun m2BannerTemplateTrueCoroutine(assem: M2BannerAssem) {
    TraceLogger.begin("M2BannerAssem@ec5e.convertToTemplateUIData\$result\$1\$1\$1")
    assem.recordNotClicked(true)
    TraceLogger.end("M2BannerAssem@ec5e.convertToTemplateUIData\$result\$1\$1\$1")
}
