/*
 * A set of these keys is passed to createReportParams, as PageResumeReporter does with FIRST_SHOW
 * and ENTER_TIME.
 */
package app.ui;

public enum ReportParamKey {
    STEP,
    FIRST_SHOW,
    LAUNCH_ID,
    IS_FROM_BACKGROUND,
    SCENE,
    ENTER_TIME,
    PRE_UNIT_PARAMS
}
