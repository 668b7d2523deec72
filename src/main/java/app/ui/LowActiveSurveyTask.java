/*
 * Runnable singleton that saves FeedbackSurveyManager3's continuous skip, interest-skip and useful
 * counters, as they stand when run executes, into its Keva under three keys, inside a trace
 * section.
 */
package app.ui;

public final class LowActiveSurveyTask implements Runnable {
    public static final LowActiveSurveyTask INSTANCE = new LowActiveSurveyTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("LowActiveSurveyInvestigator@6bb4.persistContinuousSkipCount$1");
        try {
            // The three writes are independent, so if a later one throws, the earlier keys stay
            // written.
            FeedbackSurveyManager3.getKeva().storeInt("vv_continuous_skip_count", FeedbackSurveyManager3.continuousSkipCount);
            FeedbackSurveyManager3.getKeva().storeInt("vv_continuous_interest_skip_count", FeedbackSurveyManager3.continuousInterestSkipCount);
            FeedbackSurveyManager3.getKeva().storeInt("vv_continuous_useful_count", FeedbackSurveyManager3.continuousUsefulCount);
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so run still ends the trace section; any
            // other is rethrown.
            if (!ThrowableFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceSection.end("LowActiveSurveyInvestigator@6bb4.persistContinuousSkipCount$1");
    }
}
