/*
 * Lookup table that turns an EventName ordinal into a case number: ON_CLICK maps to 1, ON_EXPOSURE
 * to 2, and any other event name reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.EventName;

public final class EventNameSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$EventName;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[EventName.values().length];
        try {
            mapping[EventName.ON_CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventName.ON_EXPOSURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$model$EventName = mapping;
    }

    public EventNameSwitchMap() {
    }
}
