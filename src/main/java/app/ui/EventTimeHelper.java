/*
 * Counts dismissals of the exit event popup in three stored doubles: a running degrade count, a
 * total dismiss count and the earliest time of the next showing. When the degrade count reaches
 * the configured number, the next show time moves forward and the count restarts.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveMixCardEventConfig;

public final class EventTimeHelper {
    public static final EventTimeHelper instance = new EventTimeHelper();

    public static void recordDismiss() {
        Preference<Double> degradeCountPref = SettingsHolder9.degradeCountPref;
        Double valueOf = Double.valueOf((double) 1);
        Double value = degradeCountPref.getValue();
        // A missing stored value counts as 0, so the first dismissal gives 1 and a stored 2 gives
        // 3.
        double doubleValue = valueOf.doubleValue() + (value != null ? value.doubleValue() : 0.0d);
        Preference<Double> dismissCountPref = SettingsHolder9.dismissCountPref;
        Double value2 = dismissCountPref.getValue();
        double doubleValue2 = value2 != null ? value2.doubleValue() : 0.0d;
        Preference<Double> nextShowTimePref = SettingsHolder9.nextShowTimePref;
        Double value3 = nextShowTimePref.getValue();
        double doubleValue3 = value3 != null ? value3.doubleValue() : 0.0d;
        // Only an exact match triggers: with degrade times 3 and a stored count of 2, this branch
        // runs and 0 is stored.
        if (((long) doubleValue) == LiveMixCardEventConfig.INSTANCE.getDegradeTimes()) {
            // Enough dismissals: hold the popup back for the degrade duration (in hours) and restart the count.
            doubleValue3 = System.currentTimeMillis() + LiveMixCardEventConfig.INSTANCE.getDegradeControlDuration() * 3600000L;
            doubleValue = 0.0d;
        }
        // All three values are written on each call; the total is never reset here.
        degradeCountPref.set(doubleValue);
        dismissCountPref.set(doubleValue2 + 1);
        nextShowTimePref.set(doubleValue3);
    }
}
