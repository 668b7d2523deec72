/*
 * Static holder of modifier defaults: the tag-setting modifier singleton and the numeric view tag
 * key that TagSettingModifier writes.
 */
package app.ui;

public final class ModifierDefaults {
    public static final ModifierDefaults INSTANCE = new ModifierDefaults();
    public static final TagSettingModifier tagSetting = TagSettingModifier.INSTANCE;
    public static final int TAG_KEY;

    static {
        TAG_KEY = 50331663;
    }
}
