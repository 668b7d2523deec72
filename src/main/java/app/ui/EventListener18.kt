package app.ui

import kotlin.jvm.internal.AFwS248S0000000_19

data class EventListener18(
    var onCarryBefore: (CarryCardBuilderState) -> Unit = AFwS248S0000000_19.`get$arr$`(956),
    val onCarryRequestAfter: (() -> Unit)? = null
) {
    override fun toString(): String =
        "EventListener(onCarryBefore=$onCarryBefore, onCarryRequestAfter=$onCarryRequestAfter)"
}
