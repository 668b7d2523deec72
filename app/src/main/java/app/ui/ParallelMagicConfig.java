/*
 * Reads the integer setting studio_editor_template_paralleled_magic_count from the primary
 * settings provider.
 */
package app.ui;

public final class ParallelMagicConfig {
    public static final int getParallelMagicCount() {
        boolean lock = true;
        return SettingsManager2.getPrimaryProvider().getInt(31744,  0, "studio_editor_template_paralleled_magic_count", lock);
    }
}
