package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13

class ComboResetAction(anchorId: Long?) : ComboActionBase(
    0, AwS540S0100000_13(anchorId, 77), onCancel = AFwS189S0000000_13.`get$arr$`(47)
)
