package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object DefaultsHolder2 {

    val instance: LazyValue = LazyFactory2.create(
        AFwS176S0000000_2.`get$arr$`(987),
    )
}
