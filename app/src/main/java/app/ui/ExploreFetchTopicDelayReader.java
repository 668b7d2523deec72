package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class ExploreFetchTopicDelayReader extends Lambda<Long> implements Function0<Long> {
    public ExploreFetchTopicDelayReader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        long j = 3000;
        try {
            return Long.valueOf(SettingsManager2.getPrimaryProvider().getLongValue(31744, 3000, "explore_fetch_topic_delay_duration_exp", true));
        } catch (Exception unused) {
            // Any exception falls back to 3000, matching the default passed to the read, so both
            // paths agree.
            return Long.valueOf(j);
        }
    }
}
