package app.ui;

/**
 * Caches gc_callback_report_ab_when as an int at class initialization.
 */
public final class GcCallbackReportAbWhen {
    public final static int value;

    static {
        int value1 = GcCallbackReportAbWhen.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gc_callback_report_ab_when", true);
    }
}
