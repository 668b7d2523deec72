/*
 * Runnable singleton that saves VideoFeedbackManager's continuousSkipCount, interestSkipCount and
 * usefulSkipCount, as they stand when run executes, into its Keva under the new-user keys, inside
 * a trace section.
 */
package app.ui;

public final class NewUserSurveyTask implements Runnable {
    public static final NewUserSurveyTask INSTANCE = new NewUserSurveyTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("NewUserSurveyInvestigator@3072.persistContinuousSkipCount$1");
        try {
            // The three writes are independent, so if a later one throws, the earlier keys stay
            // written.
            VideoFeedbackManager.getKeva().storeInt("vv_continuous_skip_count_for_new_user", VideoFeedbackManager.continuousSkipCount);
            VideoFeedbackManager.getKeva().storeInt("vv_continuous_interest_skip_count_for_new_user", VideoFeedbackManager.interestSkipCount);
            VideoFeedbackManager.getKeva().storeInt("vv_continuous_useful_count_for_new_user", VideoFeedbackManager.usefulSkipCount);
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so run still ends the trace section; any
            // other is rethrown.
            if (!ThrowableFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceSection.end("NewUserSurveyInvestigator@3072.persistContinuousSkipCount$1");
    }
}
