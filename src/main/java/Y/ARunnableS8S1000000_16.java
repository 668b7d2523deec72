/*
 * Runs one of two string-driven tasks chosen by kind: kind 0 removes a response-cache entry whose
 * key is built from the string, and kind 1 passes the string to every registered ad-record
 * listener. Both run inside TraceLogger markers and follow the ExceptionFilter rethrow rule.
 */
package Y;

import app.ui.AdRecordRegistry;
import app.ui.ExceptionFilter;
import app.ui.HttpCacheManager;
import app.ui.ResultCallback45;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

public class ARunnableS8S1000000_16 implements Runnable {
    public final int kind;
    public String value;

    public ARunnableS8S1000000_16(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public static final void runExpiredTime(ARunnableS8S1000000_16 runnable) {
        TraceLogger.begin("HttpResponseCache@c328.expiredTime$1");
        try {
            // The key is the value with "-false-false" appended; e.g. "abc" becomes
            // "abc-false-false", so only an entry stored under exactly that key is removed.
            HttpCacheManager.getInstance().entries.remove(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(runnable.value).append("-false-false")));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("HttpResponseCache@c328.expiredTime$1");
    }

    public static final void runOnRealtimeClick(ARunnableS8S1000000_16 runnable) {
        TraceLogger.begin("AdExtensionShownAdRecords@f4a3.onRealtimeClick$1");
        try {
            // Listeners are called in the collection's iteration order; a throwable from one
            // listener ends the loop, so the rest are not called on this run.
            for (ResultCallback45 callback : AdRecordRegistry.listeners) {
                callback.onResult(runnable.value);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AdExtensionShownAdRecords@f4a3.onRealtimeClick$1");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runExpiredTime(this);
                return;
            case 1:
                runOnRealtimeClick(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
