/*
 * Keeps one default search client feature config, built from a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcSearchClientFeatureConfig;

public final class EcSearchClientFeatureHolder {

    public static final EcSearchClientFeatureConfig searchClientFeatureConfig = new EcSearchClientFeatureConfig(null);
}
