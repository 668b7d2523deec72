package app.ui

import kotlin.jvm.internal.AFwS201S0000000_23

object PreviewDefaults2 {
    @JvmField
    val DEFAULT_SHAPE = SuspendLambda5(AFwS201S0000000_23.`get$arr$`(48))

    @JvmField
    val DEFAULT_SIZE: Long = FloatRect2.pack(48f, 48f)
}
