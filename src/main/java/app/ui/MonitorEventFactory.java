/*
 * Zero-argument function that builds a new TikTokMonitorEvent, named after the captured activity,
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MonitorEventFactory extends LambdaBase implements Function0 {
    public final SafActivity activity;

    public MonitorEventFactory(SafActivity safActivity) {
        super(0);
        this.activity = safActivity;
    }

    @Override
    public final Object invoke() {
        return new TikTokMonitorEvent(this.activity.getActivityName(), 16382);
    }
}
