package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

public object HighlightPollConfig {
    public val pollInterval: DeferredValue2<Int> = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1285))
}
