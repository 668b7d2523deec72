/*
 * Logs one analytics event for a cold-boot config API result, recording the API type as text, the
 * config count, and whether the result was incremental as 1 or 0.
 */
package app.ui;

public final class ColdBootConfigReporter {

    public static void reportIncrResult(int apiType, int configCount, boolean isResultIncr) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_cold_boot_config_api_incr_result");
        createEvent.putValue(String.valueOf(apiType), "api_type");
        createEvent.putValue(isResultIncr ? 1 : 0, "is_result_incr");
        createEvent.putValue(configCount, "config_count");
        createEvent.eventLogger();
    }
}
