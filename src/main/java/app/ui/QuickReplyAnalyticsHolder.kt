package app.ui

import com.ss.android.ugc.aweme.im.quickchat.mob.IUnifyQuickReplyAnalytics

/**
 * Creates IUnifyQuickReplyAnalytics.Default on the first getAnalytics call and returns that same
 * instance afterwards.
 */
object QuickReplyAnalyticsHolder {
    private val analytics: IUnifyQuickReplyAnalytics by lazy {
        IUnifyQuickReplyAnalytics.Default
    }

    fun getAnalytics(): IUnifyQuickReplyAnalytics = analytics
}
