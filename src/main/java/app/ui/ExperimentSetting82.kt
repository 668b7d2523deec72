package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

@JvmField
val ExperimentSetting82 = lazyValue(AFwS178S0000000_4.`get$arr$`(82))
