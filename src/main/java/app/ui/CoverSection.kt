package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object CoverSection :
    FeedItemSpec(24, AFwS234S0000000_11.`get$arr$`(754), AFwS234S0000000_11.`get$arr$`(755), AFwS234S0000000_11.`get$arr$`(756))
