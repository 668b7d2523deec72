package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AFwS234S0000000_11

object FeedSectionKeys {
    val keyFirst: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(662)
    val keySecond: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(658)
    val keyThird: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(661)
    val keyFourth: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(657)
    val keyFifth: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(660)
    val keySixth: AFwS234S0000000_11 = AFwS234S0000000_11.`get$arr$`(659)
    val keySeventh: Lazy<*> = lazy(AFwS186S0000000_11.`get$arr$`(272))
}
