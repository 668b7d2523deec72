/*
 * Declares the settings key MatchStatusObserver reads directly, defaulting to true.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_multi_guest_entry_opt_enable")
public final class MultiGuestEntryOptSetting {
   public static final int DEFAULT = 0;
}
