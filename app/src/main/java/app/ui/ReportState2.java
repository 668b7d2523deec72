/*
 * Process-wide static counters, a flag and two collections with no locking. extraParams keeps
 * insertion order because it is a LinkedHashMap.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportState2 {
    public static int dropCount = 0;
    public static int failCount = 0;
    public static boolean reported = false;
    public static int retryCount = 0;
    public static int sendCount = 0;
    public static final Map<String, String> extraParams = new LinkedHashMap();
    public static final List<String> eventLog = new ArrayList();
}
