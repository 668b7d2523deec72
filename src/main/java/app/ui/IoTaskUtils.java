/*
 * Static helpers: one launches a Runnable as a coroutine on the I/O dispatcher, and the other
 * converts a JSON object string into a HashMap keyed by strings.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class  IoTaskUtils {
    public static final IoTaskUtils INSTANCE = new IoTaskUtils();

    public static void runOnIoThread(Runnable runnable) {
        CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.ioDispatcher), null, null, new RunOnIoThreadBlock(runnable, null), 3);
    }

    @Annotation2
    public static HashMap parseJsonToMap(String str) {
        HashMap hashMap = null;
        // Null or empty input skips parsing and returns null.
        if (!(str == null || str.length() == 0)) {
            try {
                HashMap map = JsonParser.fromJson(str, HashMap.class);
                hashMap = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Keys are rebuilt with toString. Any parse or conversion exception returns
                    // null.
                    hashMap.put(entry.getKey().toString(), entry.getValue());
                }
            } catch (Exception unused) {
                return null;
            }
        }
        return hashMap;
    }
}
