/*
 * Singleton setting whose SettingBase key is auto_music.
 */
package app.ui;

public final class AutoMusicSetting extends SettingBase {
    public static final AutoMusicSetting INSTANCE = new AutoMusicSetting();

    public AutoMusicSetting() {
        super("auto_music");
    }
}
