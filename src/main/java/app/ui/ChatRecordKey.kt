package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ChatRecordKey {
    @JvmField
    val audioTooShortValue = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(377))
}
