package app.ui

import kotlin.jvm.internal.AFwS208S0000000_28

object FlashDealFieldRegistry {
    val fields by lazyOf3(AFwS208S0000000_28.`get$arr$`(287))
}
