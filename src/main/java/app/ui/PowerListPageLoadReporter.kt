package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class PowerListPageLoadReporter : Function1<PageLoadTimeEvent, Unit> {
    override fun invoke(event: PageLoadTimeEvent) {
        if (!PowerListConfig.flags.isEnabled(event.tag, AFwS267S0000000_30.`get$arr$`(403))) {
            return
        }

        AssemMonitor.report("powerlist_list_page_load", 1f, AwS557S0100000_30(event, 1726))
    }
}
