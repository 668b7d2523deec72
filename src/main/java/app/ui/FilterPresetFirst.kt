package app.ui

import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AFwS329S0000000_14

class FilterPresetFirst : NativeCardProvider(
    id = 1,
    coverRatios = AFwS240S0000000_14.`get$arr$`(420),
    artistIds = AFwS329S0000000_14.`get$arr$`(0)
)
