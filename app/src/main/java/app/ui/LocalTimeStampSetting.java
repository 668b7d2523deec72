/*
 * Room-scoped Long setting under key local_time_stamp, defaulting to 0, shared through a single
 * INSTANCE.
 */
package app.ui;

public final class LocalTimeStampSetting extends FeatureSetting<Long> {

    public static final LocalTimeStampSetting INSTANCE = new LocalTimeStampSetting();

    public LocalTimeStampSetting() {
        super("local_time_stamp", 0L);
    }
}
