/*
 * Singleton toggle setting under key enable_chunk_delay, built on ToggleSettingBase, whose
 * isEnabled always returns false.
 */
package app.ui;

public final class EnableChunkDelaySetting extends ToggleSettingBase {
    public static final EnableChunkDelaySetting INSTANCE = new EnableChunkDelaySetting();
    public static final String KEY = "enable_chunk_delay";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
