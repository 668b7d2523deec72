package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

@JvmField
val ExperimentSetting1408 = lazyValue(AFwS178S0000000_4.`get$arr$`(1408))
