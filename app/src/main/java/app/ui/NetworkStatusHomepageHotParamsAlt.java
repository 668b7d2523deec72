/*
 * Same two entries as NetworkStatusHomepageHotParams: the network status number as text and a
 * fixed homepage_hot source.
 */
package app.ui;

import java.util.HashMap;

public final class NetworkStatusHomepageHotParamsAlt extends HashMap<String, String> {
    public NetworkStatusHomepageHotParamsAlt(int i) {
        put("network_status", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i).append("")));
        put("enter_from", "homepage_hot");
    }

}
