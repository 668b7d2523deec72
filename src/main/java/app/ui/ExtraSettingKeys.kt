package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object ExtraSettingKeys {

    @JvmField
    val extraSettingKey =
        LazyFactory.createLazy(AFwS183S0000000_9.`get$arr$`(667))
}
