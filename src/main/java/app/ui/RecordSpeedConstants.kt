package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

object RecordSpeedConstants {

    @JvmField
    val createdSource = LazyValues.create(AFwS199S0000000_21.`get$arr$`(361))
}
