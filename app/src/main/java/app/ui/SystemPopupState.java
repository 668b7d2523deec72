/*
 * Holds the count, reject count, last result and last time of system popups, read from
 * SharedPreferences once in the constructor, and renders them as a log line. Only the constructor
 * writes to the preferences, so later changes to the public fields are not saved by this class.
 */
package app.ui;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class SystemPopupState {
 
    public long lastSystemPopupTime;
    public int count;
    public int lastResult;
    public int rejectCount;
    public final SharedPreferences prefs;

    public SystemPopupState(@NotNull SharedPreferences prefs) {
        this.prefs = prefs;
        // A missing result defaults to -1, while the two counters default to 0.
        this.lastResult = prefs.getInt("last_system_popup_result", -1);
        this.count = prefs.getInt("system_popup_count", 0);
        this.rejectCount = prefs.getInt("system_popup_reject_count", 0);
        this.lastSystemPopupTime = prefs.getLong("last_system_popup_time", 0L);
        // A stored time of 0 means no time was ever saved. The current wall-clock time is used
        // instead and written back with apply(), which saves asynchronously. The last popup time
        // therefore starts at the first construction rather than at the epoch.
        if (this.lastSystemPopupTime == 0L) {
            this.lastSystemPopupTime = System.currentTimeMillis();
            SharedPreferences.Editor ed = this.prefs.edit();
            ed.putLong("last_system_popup_time", this.lastSystemPopupTime);
            ed.apply();
        }
    }

    @Override
    public final @NotNull String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("globalSystemPopup: lastResult=").append(this.lastResult)
                .append(", count=").append(this.count)
                .append(", rejectCount=").append(this.rejectCount)
                .append(", lastPopupTime=").append(this.lastSystemPopupTime));
    }
}
