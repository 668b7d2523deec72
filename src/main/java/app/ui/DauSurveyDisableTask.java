/*
 * Runnable singleton that writes the value FeedbackSurveyManager2.surveyDisabledTimestamp holds
 * when run executes into that manager's lazily obtained Keva, under dau_survey_disabled_timestamp,
 * inside a trace section.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DauSurveyDisableTask implements Runnable {
    public static final DauSurveyDisableTask INSTANCE = new DauSurveyDisableTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("DAUSurveyInvestigator@6caf.disableSurveyUntilTime$1");
        try {
            ((Keva) FeedbackSurveyManager2.kevaLazy.getValue()).storeLong("dau_survey_disabled_timestamp", FeedbackSurveyManager2.surveyDisabledTimestamp);
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so run still ends the trace section; any
            // other is rethrown.
            if (!ThrowableFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceSection.end("DAUSurveyInvestigator@6caf.disableSurveyUntilTime$1");
    }
}
