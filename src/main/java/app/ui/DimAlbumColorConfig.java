/*
 * Holds one preset color-extraction config as a static constant, built once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.MainColorConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig.Range;

import java.util.Collections;

public final class DimAlbumColorConfig {
    /**
     * Identical to DARK_CONFIG except for the second MainColorConfig argument, which is 0.0 here
     * and 0.7 there. The range and rule lists are immutable singleton lists.
     */
    public static final SocialAlbumColorExtractionConfig DIM_CONFIG = new SocialAlbumColorExtractionConfig(
        new MainColorConfig(0.0f, 0.0f, 1.0f, 0.3f, 22, 16.0f, 0.0f, 0.4f, 0.0f, 1.0f, 0.0f),
        Collections.singletonList(
            new Range("lightness", 0.0f,
                Collections.singletonList(
                    new Range.Rule(null, Float.valueOf(0.88f), Float.valueOf(0.2f))
                )
            )
        )
    );
}
