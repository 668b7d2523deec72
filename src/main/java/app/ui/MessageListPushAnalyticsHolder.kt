package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IIMClickOutPushAnalytics
import kotlin.jvm.internal.AFwS208S0000000_28

object MessageListPushAnalyticsHolder {
	@JvmField
	val analyticsLazy: DeferredValue<IIMClickOutPushAnalytics> =
		LazyFactory.create(AFwS208S0000000_28.`get$arr$`(77))
}
