/*
 * Reads studio_ai_alive_shoot_guide_type once at class initialization, with 0 passed beside the
 * key.
 */
package app.ui;

public final class StudioAiAliveShootGuideType {

    public static final int guideType = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_ai_alive_shoot_guide_type", true);
}
