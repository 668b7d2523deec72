/*
 * Holds the fallback dynamic-animation config that AnchorSettings uses for ad videos when the
 * settings lookup gives nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorDynamicAnimationConfig;

public final class AdsDynamicAnimationConfigHolder {
    public static final AnchorDynamicAnimationConfig defaultConfig = 
        new AnchorDynamicAnimationConfig(false, 3, 0);
}
