/*
 * Reports a business exception through the crash library under the category skylight. It skips
 * IgnoredReportException and CancellationException, and wraps the cause in a new Throwable whose
 * message is the context map as text.
 */
package app.ui;

import com.bytedance.crash.Npth;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ExceptionReporter5 {
    public static final int MODE = 0;

    public static void reportException(final String str, final Throwable th, final Map<String, String> map) {
        if (th instanceof IgnoredReportException) {
            return;
        }
        if (th instanceof CancellationException) {
            return;
        }
        // Insertion order keeps enter_from first. A caller key named enter_from replaces its value
        // but keeps its position, so str feed and map {a=1} give {enter_from=feed, a=1}.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("enter_from", str);
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        String linkedHashMap2 = linkedHashMap.toString();
        Throwable th2;
        // A null cause still produces a report, carrying only the map text.
        if (th == null) {
            th2 = new Throwable(linkedHashMap2);
        } else {
            th2 = new Throwable(linkedHashMap2, th);
        }
        Npth.reportBizException("skylight", th2, linkedHashMap2, linkedHashMap);
    }
}
