package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class PowerListDiffReporter : Function1<DiffEvent, Unit> {
    override fun invoke(event: DiffEvent) {
        if (!PowerListConfig.flags.isEnabled(event.tag, AFwS267S0000000_30.`get$arr$`(400))) {
            return
        }

        AssemMonitor.report("powerlist_list_diff", 1f, AwS557S0100000_30(event, 1724))
    }
}
