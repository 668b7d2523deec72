/*
 * When it receives null, records two trace properties for the URL through TraceManager.
 * spark_web_intercept_first_res_start is set to the start time given at construction, and
 * spark_web_intercept_first_res_end to the current time.
 */
package app.ui;

import kotlin.Pair;

public final class FirstResourceCallback<T> implements ValueCallback5 {
    public final String url;
    public final long startTime;

    public FirstResourceCallback(String url, long startTime) {
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Non-null values are ignored, so the timing is written only on a null callback.
        if (obj == null) {
            TraceManager traceManager = TraceManager.sInstance;
            String str = this.url;
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("spark_web_intercept").append("_first_res_start")), Long.valueOf(this.startTime));
            pairArr[1] = new Pair(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("spark_web_intercept").append("_first_res_end")), Long.valueOf(System.currentTimeMillis()));
            TraceManager.setPropertiesWithDefaults(traceManager, str, MapUtilsKt.mapOfPairs(pairArr));
        }
    }
}
