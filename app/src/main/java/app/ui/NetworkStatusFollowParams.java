package app.ui;

import java.util.HashMap;

public final class NetworkStatusFollowParams extends HashMap<String, String> {
    public NetworkStatusFollowParams(int i, String str) {
        put("network_status", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i).append("")));
        // enter_method may be null, which HashMap accepts as a value.
        put("enter_method", str);
        put("is_top_tab", "1");
        put("enter_from", "homepage_follow");
    }
}
