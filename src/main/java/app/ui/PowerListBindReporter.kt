package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class PowerListBindReporter : Function1<StringTimestampEvent, Unit> {
    override fun invoke(event: StringTimestampEvent) {
        if (!PowerListConfig.flags.isEnabled(event.tag, AFwS267S0000000_30.`get$arr$`(398))) {
            return
        }

        AssemMonitor.report("powerlist_bind_performance", 1f, AwS557S0100000_30(event, 1722))
    }
}
