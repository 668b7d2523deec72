/*
 * Provides one shared AdSettingBase instance, created eagerly when the class loads.
 */
package app.ui;

public final class AdSettingsHolder extends AdSettingBase {
    public static final AdSettingsHolder INSTANCE = new AdSettingsHolder();
}
