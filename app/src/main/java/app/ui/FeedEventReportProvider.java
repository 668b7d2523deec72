/*
 * Returns the integer read for key feed_event_report_settings from the primary settings provider,
 * boxed for FeedEventReportGate, which treats only 1 as on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedEventReportProvider extends Lambda implements Function0 {

    public FeedEventReportProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_event_report_settings", true));
    }
}
