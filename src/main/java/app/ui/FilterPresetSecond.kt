package app.ui

import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AFwS329S0000000_14

class FilterPresetSecond : NativeCardProvider(
    id = 2,
    coverRatios = AFwS240S0000000_14.`get$arr$`(430),
    artistIds = AFwS329S0000000_14.`get$arr$`(2)
)
