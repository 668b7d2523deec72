/*
 * Singleton toggle setting under key disable_chunk, built on ToggleSettingBase, whose isEnabled
 * always returns false.
 */
package app.ui;

public final class DisableChunkSetting extends ToggleSettingBase {
    public static final DisableChunkSetting INSTANCE = new DisableChunkSetting();
    public static final String KEY = "disable_chunk";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
