/*
 * Returns the boolean setting full_feed_on_request_result_report_exp from the primary provider as
 * a boxed Boolean, re-read each time invoke() runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FullFeedOnRequestResultReportExp extends LambdaBase implements Function0 {
        public FullFeedOnRequestResultReportExp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "full_feed_on_request_result_report_exp", true, false);
        }
    }
