/*
 * Holds one shared HybridLogReportModel built with a false argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.HybridLogReportModel;

public final class HybridLogReportConfigHolder {

    public static final HybridLogReportModel reportModel = new HybridLogReportModel(false);
}
