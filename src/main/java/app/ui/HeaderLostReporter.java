/*
 * A task that logs whether the network call succeeded, then asks the page host for the header-lost
 * component, passing that flag as a string.
 */
package app.ui;

import kotlin.Pair;

public final class HeaderLostReporter implements Task5 {
    public final PoiDetailTracker tracker;
    public final boolean netSuccess;

    public HeaderLostReporter(PoiDetailTracker poiDetailTracker, boolean z) {
        tracker = poiDetailTracker;
        netSuccess = z;
    }

    @Override
    public final void run() {
        PoiDetailTracker d = tracker;
        boolean z = netSuccess;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("mobHeaderLost isNetSuccess = ").append(z));
        SlashPageHost bc = d.host;
        // When there is no host, only the log line is written.
        if (bc != null) {
            bc.requestComponent("ttls_poi_header_lost", PairMaps.mapOf(new Pair<>("is_net_success", String.valueOf(z))), null);
        }
    }
}
