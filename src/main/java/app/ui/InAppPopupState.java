/*
 * Loads the in-app popup count, last time and last result from SharedPreferences once at
 * construction and keeps the trigger type alongside them. toString renders these values as a log
 * line.
 */
package app.ui;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class InAppPopupState {
  
    public int count;
    public long lastPopupTime;
    public int lastInAppResult;
    public final SharedPreferences prefs;
    public final PopupTriggerType triggerType;

    public InAppPopupState(@NotNull SharedPreferences prefs, @NotNull PopupTriggerType triggerType) {
        this.prefs = prefs;
        this.triggerType = triggerType;
        // Missing keys default to 0 for all three values. Unlike the system popup state, no
        // timestamp is written back when none is stored.
        this.count = prefs.getInt("in_app_popup_count", 0);
        this.lastPopupTime = prefs.getLong("last_in_app_popup_time", 0L);
        this.lastInAppResult = prefs.getInt("last_in_app_popup_result", 0);
    }

    @Override
    public final @NotNull String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("globalInAppPromote: lastResult=").append(this.lastInAppResult)
                .append(", count=").append(this.count)
                .append(", lastPopupTime=").append(this.lastPopupTime));
    }
}
