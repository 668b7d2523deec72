/*
 * Holds one preset color-extraction config as a static constant, built once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.MainColorConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig.Range;

import java.util.Collections;

public final class DarkAlbumColorConfig {
    /**
     * Identical to DIM_CONFIG except for the second MainColorConfig argument, which is 0.7 here
     * and 0.0 there. Its one lightness range at 0.0 holds one rule, and both are wrapped in
     * immutable singleton lists.
     */
    public static final SocialAlbumColorExtractionConfig DARK_CONFIG = new SocialAlbumColorExtractionConfig(
        new MainColorConfig(0.0f, 0.7f, 1.0f, 0.3f, 22, 16.0f, 0.0f, 0.4f, 0.0f, 1.0f, 0.0f),
        Collections.singletonList(
            new Range("lightness", 0.0f,
                Collections.singletonList(
                    new Range.Rule(null, Float.valueOf(0.88f), Float.valueOf(0.2f))
                )
            )
        )
    );
}
