/*
 * Exposes the reply-to-sticker analytics service through a lazy holder from LazyFactory2, read as
 * a non-null value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IReplyToStickerAnalytics

object ReplyToStickerAnalyticsHolder {
    val analyticsLazy = LazyFactory2.createLazy {
        ServiceLocator10.provideReplyToStickerAnalytics()
    }

    val analytics: IReplyToStickerAnalytics
        get() = analyticsLazy.value
}
