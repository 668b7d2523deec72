package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

object DefaultSection :
    FeedItemSpec(0, FeedSections.alwaysTrue, AFwS234S0000000_11.`get$arr$`(757), AFwS234S0000000_11.`get$arr$`(758))
