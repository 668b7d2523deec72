/*
 * String parameter map for a hot-homepage event: the network status as text plus a fixed entry
 * source.
 */
package app.ui;

import java.util.HashMap;

public final class NetworkStatusHomepageHotParams extends HashMap<String, String> {
    public NetworkStatusHomepageHotParams(int i) {
        put("network_status", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i).append("")));
        put("enter_from", "homepage_hot");
    }

}
