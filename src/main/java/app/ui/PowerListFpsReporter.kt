package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS541S0100000_14

class PowerListFpsReporter : Function1<PowerListFpsEvent, Unit> {
    override fun invoke(event: PowerListFpsEvent) {
        if (!PowerListConfig.flags.isEnabled(event.tag, AFwS267S0000000_30.`get$arr$`(401))) {
            return
        }

        AssemMonitor.report("powerlist_list_fps", 1f, AwS541S0100000_14(event, 2653))
    }
}
