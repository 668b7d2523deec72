package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class PowerListCreateReporter : Function1<StringLongEvent, Unit> {
    override fun invoke(event: StringLongEvent) {
        if (!PowerListConfig.flags.isEnabled(event.tag, AFwS267S0000000_30.`get$arr$`(399))) {
            return
        }

        AssemMonitor.report("powerlist_create_performance", 1f, AwS557S0100000_30(event, 1723))
    }
}
