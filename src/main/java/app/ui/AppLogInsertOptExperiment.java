/*
 * Keeps the int getIntValue returns for app_log_insert_opt_experiment, called with 0, read once at
 * class load.
 */
package app.ui;

public final class AppLogInsertOptExperiment {
    public static final int appLogInsertOptExperiment;

    static {
        appLogInsertOptExperiment =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "app_log_insert_opt_experiment", true);
    }
}
