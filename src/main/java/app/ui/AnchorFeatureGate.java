/*
 * Decides whether the studio AI tool anchor is enabled: the AI video tool flag must be on, and
 * then an integer setting must be non-negative.
 */
package app.ui;

public final class AnchorFeatureGate {

    public static final int DEFAULT_VALUE = 0;

    public static final boolean isStudioAiToolAnchorEnabled() {
        boolean aiVideoToolEnabled = AiVideoToolFlag.isAiVideoToolEnabled();
        if (!aiVideoToolEnabled) {
            return false;
        }

        // The default is 0, so an unset value still passes the non-negative check below.
        int value = SettingsManager2.getPrimaryProvider()
                .getIntValueOrDefault(
                        31744,
                        0,
                        "studio_ai_video_tool_anchor_type",
                        true
                );

        return value >= 0;
    }
}
