/*
 * Holds the default report model and the deferred value built from AppLogReportConfigSupplier.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogReportExperimentModel;

public final class AppLogReportConfig {
    public static final AppLogReportExperimentModel DEFAULT_MODEL;
    public static final DeferredValue2 reportConfig;
    static {
        // Assigned first because the supplier falls back to DEFAULT_MODEL, which would still be
        // null otherwise.
        DEFAULT_MODEL = new AppLogReportExperimentModel(false, 2000, 1572864L);
        reportConfig = LazyFactory2.create(new AppLogReportConfigSupplier());
    }
}
