package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.ILogger
import kotlin.jvm.internal.AFwS184S0000000_10

object ImLoggerHolder {
    val logger: DeferredValue2<ILogger> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(251))
}
