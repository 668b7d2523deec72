/*
 * Waits five seconds, then asks the banner's current widget, if any, to dismiss the banner for the
 * given info, all inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

internal class ExpandBannerTask(
    private val banner: NativeBannerViewImpl,
    private val info: EffectNotifyInfo
) {

    internal suspend fun run() {
        TraceLogger.beginSection("NativeBannerViewImpl@d53e.expandBanner\$2")
        delay(5000L)
        // The widget is read after the delay, so whatever widget is set at that moment is used.
        val newTopRightBannerWidget = banner.widget
        if (newTopRightBannerWidget != null) {
            newTopRightBannerWidget.dismissBanner(info)
        }
        TraceLogger.endSection("NativeBannerViewImpl@d53e.expandBanner\$2")
    }
}
