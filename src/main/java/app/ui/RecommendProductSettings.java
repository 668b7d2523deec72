/*
 * Holds one fixed recommend-product config with values 3000 and 3; no settings lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.settings.RecommendProductConfig;

public final class RecommendProductSettings {
    public static final RecommendProductConfig config = new RecommendProductConfig(3000L, 3);
}
