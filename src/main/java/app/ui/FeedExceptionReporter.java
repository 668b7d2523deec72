/*
 * Sends feed-infrastructure exceptions to Npth as business exceptions tagged "FeedInfra".
 */
package app.ui;

import com.bytedance.crash.Npth;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class FeedExceptionReporter implements ExceptionLogger3 {
    @Override
    public final void logException(Throwable th) {
        Npth.reportBizException("FeedInfra", th, "default", new LinkedHashMap());
    }

    @Override
    public final void log(String str, Throwable th) {
        // The caller's string is passed both as the report's third argument and as the risk_id
        // entry of the extra map.
        Npth.reportBizException("FeedInfra", th, str, MapUtilsKt.mutableMapOf(new Pair("risk_id", str)));
    }
}
