/*
 * Two process-wide static maps: a string-to-string HashMap, and a WeakHashMap whose RechargeTask
 * entries go away once their key strings are no longer strongly reachable. Neither map is
 * synchronized.
 */
package app.ui;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class RechargeCache implements RechargeTag {
    public static final RechargeCache INSTANCE = new RechargeCache();
    public static final HashMap<String, String> stringCache = new HashMap<>();
    public static final WeakHashMap<String, RechargeTask> weakCache = new WeakHashMap<>();
}
