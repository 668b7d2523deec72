package app.ui;

public final class ColdBootConfigReporter {

    public static void reportIncrResult(int i, int i2, boolean z) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_cold_boot_config_api_incr_result");
        // api_type goes out as a string; is_result_incr goes out as 1 or 0.
        createEvent.putValue(String.valueOf(i), "api_type");
        createEvent.putValue(z ? 1 : 0, "is_result_incr");
        createEvent.putValue(i2, "config_count");
        createEvent.eventLogger();
    }
}
