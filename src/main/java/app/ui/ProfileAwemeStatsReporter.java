/*
 * Turns two cached JSON maps of per-key counts for the user's own profile into a single analytics
 * event. run wraps reportMyProfile in TraceLogger begin and end markers and lets ExceptionFilter
 * decide which throwables are swallowed; ProfileAccountResultListener submits INSTANCE to the
 * cache executor. Each map's entries become integer params and their sums become two totals, and
 * the cache entries are erased only after a successful send.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public final class ProfileAwemeStatsReporter implements Runnable {

    public static final ProfileAwemeStatsReporter INSTANCE = new ProfileAwemeStatsReporter();

    // Reports the cached aweme counts of the user's own profile, then clears the cache.
    public static void reportMyProfile() {
        String myInfoJson = AwemeStatsCache.getCache().getString("profile_my_aweme_info_statistics", "");
        String slideBackInfoJson = AwemeStatsCache.getCache().getString("profile_my_aweme_slide_back_info_statistics", "");
        int slideBackAllSize = 0;
        // The early return needs both strings null or empty; when only one is present the other is
        // still parsed, and a null map from it is skipped by the checks below.
        if ((myInfoJson == null || myInfoJson.length() == 0) && (slideBackInfoJson == null || slideBackInfoJson.length() == 0)) {
            return;
        }
        try {
            Map myInfoMap = (Map) GsonHelper4.getInstance().fromJson(myInfoJson, Map.class);
            Map slideBackMap = (Map) GsonHelper4.getInstance().fromJson(slideBackInfoJson, Map.class);
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            int loadAllSize = 0;
            if (myInfoMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) myInfoMap.entrySet()) {
                    String key = (String) entry.getKey();
                    // putInt takes the value first and the key second; values are truncated by
                    // intValue, e.g. {"a":2,"b":3} adds a=2 and b=3 and makes loadAllSize 5.
                    paramsBuilder.putInt(((Number) entry.getValue()).intValue(), key);
                    loadAllSize += ((Number) entry.getValue()).intValue();
                }
            }
            if (slideBackMap != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) slideBackMap.entrySet()) {
                    // The "_back_slide" suffix keeps slide-back params apart from load params that
                    // share a key, e.g. key "a" with 4 becomes a_back_slide=4 and adds 4 to
                    // slideBackAllSize.
                    paramsBuilder.putInt(((Number) entry2.getValue()).intValue(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String) entry2.getKey()).append("_back_slide")));
                    slideBackAllSize += ((Number) entry2.getValue()).intValue();
                }
            }
            // The totals are put after the per-key params, so a cached key named my_load_all_size
            // or my_slide_back_all_size is overwritten if ParamsBuilder stores by key.
            paramsBuilder.putInt(loadAllSize, "my_load_all_size");
            paramsBuilder.putInt(slideBackAllSize, "my_slide_back_all_size");
            paramsBuilder.putObject(Boolean.TRUE, "is_my_profile");
            EventReporter.onEvent("profile_aweme_statistic_info", paramsBuilder.params);
            // Erasing comes after onEvent, so an exception earlier (bad JSON, a non-Number value,
            // a null value) goes to the catch and leaves both cache entries for a later report.
            AwemeStatsCache.getCache().erase("profile_my_aweme_info_statistics");
            AwemeStatsCache.getCache().erase("profile_my_aweme_slide_back_info_statistics");
        } catch (Exception exc) {
            LogFacade.log("Profile_ProfileAwemeInfoStatistics", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportMyProfile exception: ").append(exc.getMessage()).append(", cause: ").append(exc.getCause())));
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("ProfileAwemeInfoStatistics@1930.reportMyProfile$1");
        try {
            reportMyProfile();
        } catch (Throwable e) {
            // A throwable the filter swallows ends here without rethrow; any other propagates out
            // of run before TraceLogger.end is reached.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("ProfileAwemeInfoStatistics@1930.reportMyProfile$1");
    }
}
