/*
 * Holds one shared default LsComplianceGlobalConfig, built from Boolean.FALSE and three null
 * arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.LsComplianceGlobalConfig;

public final class ComplianceConfigHolder {
    public static final LsComplianceGlobalConfig defaultConfig = new LsComplianceGlobalConfig(Boolean.FALSE, null, null, null);
}
