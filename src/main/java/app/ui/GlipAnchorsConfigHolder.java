/*
 * Loads the glip anchor tracking config once at class load and checks whether any of the given
 * anchor ids is in its list while the config is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.GlipAnchorsConfig;

public final class GlipAnchorsConfigHolder {
    public static final GlipAnchorsConfig glipAnchorsConfig;

    static {
        GlipAnchorsConfig glipAnchorsConfig2 = new GlipAnchorsConfig(false, null, 3, null);
        GlipAnchorsConfig glipAnchorsConfig3 = (GlipAnchorsConfig) SettingsManager2.getPrimaryProvider().getValue(GlipAnchorsConfig.class, glipAnchorsConfig2, "live_glip_anchor_event_track_config", true);
        if (glipAnchorsConfig3 != null) {
            glipAnchorsConfig2 = glipAnchorsConfig3;
        }
        glipAnchorsConfig = glipAnchorsConfig2;
    }

    /**
     * False whenever enable is off, without reading iArr; otherwise true on the first id found in
     * anchorsList. An empty array gives false, and a null array when enabled throws
     * NullPointerException.
     */
    public static boolean hasMatchingAnchor(int[] iArr) {
        if (glipAnchorsConfig.enable) {
            for (int i : iArr) {
                if (glipAnchorsConfig.anchorsList.contains(Integer.valueOf(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
