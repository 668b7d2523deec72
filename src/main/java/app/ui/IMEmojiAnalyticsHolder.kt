/*
 * Lazily provides the IM emoji analytics service; getAnalytics can return null, and callers check
 * for that before reporting.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics

object IMEmojiAnalyticsHolder {
    val analyticsLazy = LazyFactory2.createLazy {
        ServiceLocator10.provideIMEmojiAnalytics()
    }

    fun getAnalytics(): IIMEmojiAnalytics? {
        return analyticsLazy.value
    }
}
