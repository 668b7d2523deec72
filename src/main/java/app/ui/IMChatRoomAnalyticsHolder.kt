/*
 * Exposes IMChatRoomAnalytics.INSTANCE as IIMChatRoomAnalytics through a lazy wrapper that every
 * read of analytics uses.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics

internal object IMChatRoomAnalyticsHolder {
    @JvmStatic
    val analytics: IIMChatRoomAnalytics
        get() = lazyAnalytics.value
    private val lazyAnalytics = DmtLazyExtensions.lazy<IIMChatRoomAnalytics> {
        IMChatRoomAnalytics.INSTANCE
    }
}
