/*
 * Holds one preset color-extraction config as a static constant, built once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.MainColorConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig.Range;

public final class LightAlbumColorConfig {
    /**
     * Compared with DIM_CONFIG, the fourth to sixth MainColorConfig arguments are 1.0, 6 and 0.0
     * instead of 0.3, 22 and 16.0. The ranges are three lightness entries whose second arguments
     * are 0.88, 0.18 and 0.0, listed in that order. Each entry holds two rules, and each rule
     * takes three nullable Float arguments, some of which are left null.
     */
    public static final SocialAlbumColorExtractionConfig LIGHT_CONFIG = new SocialAlbumColorExtractionConfig(
        new MainColorConfig(0.0f, 0.0f, 1.0f, 1.0f, 6, 0.0f, 0.0f, 0.4f, 0.0f, 1.0f, 0.0f),
        ListUtils.toList(
            new Range(
                "lightness",
                0.88f,
                ListUtils.toList(
                    new Range.Rule(null, null, null),
                    new Range.Rule(Float.valueOf(-0.1f), null, null)
                )
            ),
            new Range(
                "lightness",
                0.18f,
                ListUtils.toList(
                    new Range.Rule(Float.valueOf(0.1f), Float.valueOf(0.88f), null),
                    new Range.Rule(Float.valueOf(-0.1f), null, Float.valueOf(0.18f))
                )
            ),
            new Range(
                "lightness",
                0.0f,
                ListUtils.toList(
                    new Range.Rule(Float.valueOf(0.1f), null, null),
                    new Range.Rule(null, null, Float.valueOf(0.18f))
                )
            )
        )
    );
}
