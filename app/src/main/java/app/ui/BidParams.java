/*
 * Holds the lookup key names and regular expressions for finding a pid or bid; each pattern
 * captures a query parameter's value up to the next & or #.
 */
package app.ui;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class BidParams {
    public static final ArrayList<String> BID_KEYS = CollectionsKt.arrayListOf(new String[]{"jsb_bid", "regex_bid", "config_bid"});
    public static final ArrayList<String> PID_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[?&]bdhm_pid=([^&#]+)"});
    public static final ArrayList<String> BID_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[?&]bd_hybrid_monitor_bid=([^&#]+)", "[?&]bdhm_bid=([^&#]+)", "[?&]bid=([^&#]+)"});
}
