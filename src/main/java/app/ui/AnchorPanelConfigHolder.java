/*
 * Holds one AnchorPanelConfig per instance, built with the scene string video_anchor, zero counts,
 * false flags and an empty mutable map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig;

import java.util.LinkedHashMap;

public final class AnchorPanelConfigHolder {
    public final AnchorPanelConfig config =
            new AnchorPanelConfig(0, "video_anchor", 0, false, 0, false, false, false,
                    false, new LinkedHashMap());

    public AnchorPanelConfigHolder() {
    }
}
