package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

data class DramaSkylightHierarchyData(
    val useDarkModeColor: Boolean? = true
) : DataSource2, ChannelSource {
    val channelSource: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1130)
    )
}
