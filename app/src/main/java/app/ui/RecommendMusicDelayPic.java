/*
 * Reads studio_recommend_music_delay_pic as a long from SettingsManager; both the getter's
 * fallback and the defaultValue constant are zero.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class RecommendMusicDelayPic {
    public static final int defaultValue = 0;

    public static long getRecommendMusicDelayPic() {
        SettingsManager companion = SettingsManager.getInstance();
        companion.getClass();
        return SettingsManager.getLongValue("studio_recommend_music_delay_pic", 0L);
    }
}
