/*
 * Calls recordNotClicked(false) on the banner between trace markers; the matching template
 * coroutine passes true instead.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem

suspend fun m2BannerTemplateFalseCoroutine(assem: M2BannerAssem) {
    TraceLogger.begin("M2BannerAssem@ec5e.convertToTemplateUIData\$result\$1\$1\$2")
    assem.recordNotClicked(false)
    TraceLogger.end("M2BannerAssem@ec5e.convertToTemplateUIData\$result\$1\$1\$2")
}
