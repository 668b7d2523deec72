/*
 * Holds a default promotion panel item config, built once from a comma-separated list of three
 * section names and the number 100.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AmePromotionPanelItemConfig;

public final class PromotionPanelDefaults {
    public static final AmePromotionPanelItemConfig defaultItem;

    static {
        AmePromotionPanelItemConfig amePromotionPanelItemConfig = new AmePromotionPanelItemConfig("FeaturedTemplates,Banner,LatestHits", 100);
        defaultItem = amePromotionPanelItemConfig;
    }
}
