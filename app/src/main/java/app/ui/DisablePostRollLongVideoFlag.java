/*
 * Zero-argument lambda that reads disable_show_post_roll_for_long_video as a boolean; it holds no
 * state, so every invoke performs a fresh settings lookup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisablePostRollLongVideoFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public DisablePostRollLongVideoFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "disable_show_post_roll_for_long_video", true, false);
    }
}
