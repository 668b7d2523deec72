/*
 * Reports whether horizontal swipe on material blocks is on: always true under the debug switch,
 * otherwise read from the settings flag.
 */
package app.ui;

public final class MixBlockSwipeGestureKt {
    public static final boolean isSwipeGestureEnabled() {
        if (MixEditingDebugSwitch.isEnabled()) {
            return true;
        }
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_mix_material_block_horizontal_sliding_gesture", true, false);
    }
}
