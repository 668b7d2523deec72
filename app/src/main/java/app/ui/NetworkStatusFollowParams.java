/*
 * Builds the string parameter map for a follow-tab event from a network status number and an entry
 * method.
 */
package app.ui;

import java.util.HashMap;

public final class NetworkStatusFollowParams extends HashMap<String, String> {
    public NetworkStatusFollowParams(int networkStatus, String enterMethod) {
        // The int is turned into its text form because the map only holds strings.
        put("network_status", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(networkStatus).append("")));
        put("enter_method", enterMethod);
        put("is_top_tab", "1");
        put("enter_from", "homepage_follow");
    }
}
