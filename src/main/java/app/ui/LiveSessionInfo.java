/*
 * Mutable record of one live playback session: source, idle, switch and load times, state name,
 * and error and retry counts, plus the previous session's values. saveAndReset moves the current
 * values into the prev fields and starts a new session stamped with the uptime clock.
 */
package app.ui;

import android.os.SystemClock;

public final class LiveSessionInfo {
    static {
        new ReservedPlaceholder8();
    }

    public long loadTime;
    public LiveErrorInfo errorInfo;
    public long prevIdleTime;
    public String prevSourceType;
    public long prevLoadTime;
    public String sourceType;
    public long prevSwitchTime;
    public long idleTime;
    public String sourceId;
    public long switchTime;
    public String stateName;
    public int retryCount;
    public int errorCount;
    public String prevStateName;
    public long startUptime;

    // Each bit of mask replaces the matching argument with its default value
    public LiveSessionInfo(String sourceType, long idleTime, long switchTime, long loadTime, String stateName, int mask) {
        sourceType = (mask & 1) != 0 ? "normal" : sourceType;
        idleTime = (mask & 2) != 0 ? 0 : idleTime;
        switchTime = (mask & 4) != 0 ? 0 : switchTime;
        loadTime = (mask & 8) != 0 ? 0 : loadTime;
        stateName = (mask & 16) != 0 ? "" : stateName;
        // sourceId is not taken from any argument: bit 32 makes it an empty string, otherwise it
        // stays null.
        String sourceId = (mask & 32) != 0 ? "" : null;
        this.sourceType = sourceType;
        this.idleTime = idleTime;
        this.switchTime = switchTime;
        this.loadTime = loadTime;
        this.stateName = stateName;
        this.sourceId = sourceId;
        this.retryCount = 0;
        this.errorCount = 0;
        this.errorInfo = null;
        this.prevSourceType = "normal";
        this.prevStateName = "";
    }

    /**
     * startUptime comes from SystemClock.uptimeMillis, which excludes deep sleep. errorCount and
     * errorInfo are reset but retryCount carries over, and sourceId becomes normal rather than the
     * constructor's empty string.
     */
    public final void saveAndReset() {
        this.startUptime = SystemClock.uptimeMillis();
        this.prevSourceType = this.sourceType;
        this.prevIdleTime = this.idleTime;
        this.prevSwitchTime = this.switchTime;
        this.prevLoadTime = this.loadTime;
        this.prevStateName = this.stateName;
        this.sourceType = "normal";
        this.idleTime = 0;
        this.switchTime = 0;
        this.loadTime = 0;
        this.stateName = "";
        this.sourceId = "normal";
        this.errorCount = 0;
        this.errorInfo = null;
    }

    public LiveSessionInfo() {
        // Mask 511 has all low nine bits set, so every default applies: sourceType normal, all
        // three times 0, stateName and sourceId empty.
        this(null, 0, 0, 0, null, 511);
    }
}
