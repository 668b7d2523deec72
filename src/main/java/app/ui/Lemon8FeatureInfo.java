/*
 * One shared feature-info instance, with a static Long cache that starts null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo;

public final class Lemon8FeatureInfo extends MemoryFeatureInfo {
    public static final Lemon8FeatureInfo INSTANCE = new Lemon8FeatureInfo();
    public static Long cachedValue = null;
}
