package app.ui

import kotlin.jvm.internal.AFwS216S0000000_35

val frameRateLimit = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(358))
val frameRateLimitB = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(361))
val threadCountValue = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(359))
val threadCountB = LazyFactory2.create(AFwS216S0000000_35.`get$arr$`(360))

val getThreadCount: Int
    get() = (threadCountValue.value as Number).toInt()
