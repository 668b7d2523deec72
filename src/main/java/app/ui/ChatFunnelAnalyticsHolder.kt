package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IIMChatFunnelAnalytics
import kotlin.jvm.internal.AFwS208S0000000_28

object ChatFunnelAnalyticsHolder {
    val analyticsLazy: LazyValue<IIMChatFunnelAnalytics> = LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(76))
}
