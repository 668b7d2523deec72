/*
 * Runnable singleton that saves the value FeedbackSurveyManager2.continuousSkipCount holds when
 * run executes into that manager's Keva, under vv_continuous_skip_count_for_dau, inside a trace
 * section.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DauSurveySkipCountTask implements Runnable {
    public static final DauSurveySkipCountTask INSTANCE = new DauSurveySkipCountTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("DAUSurveyInvestigator@6caf.persistContinuousSkipCount$1");
        try {
            ((Keva) FeedbackSurveyManager2.kevaLazy.getValue()).storeInt("vv_continuous_skip_count_for_dau", FeedbackSurveyManager2.continuousSkipCount);
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so run still ends the trace section; any
            // other is rethrown.
            if (!ThrowableFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceSection.end("DAUSurveyInvestigator@6caf.persistContinuousSkipCount$1");
    }
}
