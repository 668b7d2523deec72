/*
 * Mutable per-item state that SettingItemBinder and its click listener read to decide visibility,
 * dimming, checked state and which toast to show; key drives restriction lookups.
 */
package app.ui;

import android.view.View;
import kotlin.jvm.internal.Lambda;

public final class SettingItemState {
    public int maxDuration;
    public int mutedResId;
    public View.OnClickListener disabledClickListener;
    public int disabledResId;
    public boolean privacyLocked;
    public Lambda enabledCheck;
    public boolean visible;
    public int limitResId;
    public boolean forceDisabled;
    public boolean checked;
    public final String key;
    public boolean locked;
    public boolean matureThemeLocked;
    public int matureThemeResId;

    public SettingItemState(String key) {
        this.key = key;
        // New items start visible and checked; binding still unchecks them if any lock disables
        // them.
        this.visible = true;
        this.checked = true;
    }
}
