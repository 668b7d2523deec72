package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

object EmojiSliderDefaults {
    val defaultLazy = LazyFactory2.create(AFwS200S0000000_22.`get$arr$`(643))
}
