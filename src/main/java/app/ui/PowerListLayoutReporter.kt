package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class PowerListLayoutReporter : Function1<ListLayoutPerformanceParams, Unit> {
    override fun invoke(params: ListLayoutPerformanceParams) {
        if (!PowerListConfig.flags.isEnabled(params.tag, AFwS267S0000000_30.`get$arr$`(402))) {
            return
        }

        AssemMonitor.report("powerlist_list_layout", 1f, AwS557S0100000_30(params, 1725))
    }
}
