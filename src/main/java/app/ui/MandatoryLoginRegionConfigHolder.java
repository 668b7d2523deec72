/*
 * Shared default DynamicMandatoryLoginRegionConfig, built from the constructor arguments
 * Boolean.FALSE and -2.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.DynamicMandatoryLoginRegionConfig;

public final class MandatoryLoginRegionConfigHolder {

    public static final DynamicMandatoryLoginRegionConfig DEFAULT = new DynamicMandatoryLoginRegionConfig(Boolean.FALSE, Integer.valueOf(-2));
}
