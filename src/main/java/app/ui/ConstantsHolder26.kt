package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object ConstantsHolder26 {
    val sharedArray: AFwS316S0000000_34 = AFwS316S0000000_34.`get$arr$`(15)
}
