/*
 * Keeps one group id in static fields shared by every caller; a read first clears both id and
 * timestamp when the stored time is too old.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FromGroupIdScenarios;

public final class FromGroupIdStore implements FromGroupIdStoreApi {
    public static final FromGroupIdStore INSTANCE = new FromGroupIdStore();
    public static String fromGroupId = "";
    public static long lastSetTime = 0L;

    @Override
    public final void clear() {
        fromGroupId = "";
        lastSetTime = 0L;
    }

    @Override
    public final String getFromGroupId() {
        // Seconds since the last set; e.g. set at 1000 and read at 1031 with a gap of 30 gives 31,
        // which clears.
        long timeDelta = System.currentTimeMillis() / 1000L - lastSetTime;
        if (timeDelta > FromGroupIdScenarios.getScenario().timeGapSetting) {
            clear();
        }
        return fromGroupId;
    }

    @Override
    public final void setFromGroupId(String id) {
        fromGroupId = id;
        lastSetTime = System.currentTimeMillis() / 1000L;
    }
}
