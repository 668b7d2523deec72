/*
 * Function0 that asks the primary settings provider for "applog_report_config" as an
 * AppLogReportExperimentModel, with AppLogReportConfig.DEFAULT_MODEL as default, returning
 * DEFAULT_MODEL itself whenever the result is null.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogReportExperimentModel;

import kotlin.jvm.functions.Function0;

public final class AppLogReportConfigSupplier extends LambdaBase implements Function0 {
    public AppLogReportConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager2.getPrimaryProvider()
                .getExperimentValueWithDefaults(true, "applog_report_config", 31744, AppLogReportExperimentModel.class, AppLogReportConfig.DEFAULT_MODEL, 2);
        return config != null ? config : AppLogReportConfig.DEFAULT_MODEL;
    }
}
