/*
 * Records the uptime at which each panel type was opened, keyed by type, when the open-cost
 * setting's switch is on.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.performance.PanelOpenCostTimesSetting;

import java.util.EnumMap;
import java.util.Map;

public final class PanelOpenTimer {
    public static final Map<PanelType5, Long> openTimes = new EnumMap<>(PanelType5.class);

    public static final void recordOpenTime(PanelType5 panelType5) {
        // DEFAULT and null types are skipped; a later open of the same type overwrites the earlier
        // time.
        if (PanelOpenCostTimesSetting.INSTANCE.getValue().mSwitch && panelType5 != PanelType5.DEFAULT && panelType5 != null) {
            openTimes.put(panelType5, Long.valueOf(SystemClock.uptimeMillis()));
        }
    }
}
