package app.ui

import kotlin.jvm.internal.AFwS208S0000000_28

object ImageUploadConfig {

    val noOpManager = LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(20))
}
