/*
 * Implements every GameAnalyticsTracker method with an empty body, so any event call returns at
 * once, records nothing and throws nothing. No argument is ever read, so nulls and out-of-range
 * values go through unchecked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;

public final class NoOpGameAnalyticsTracker implements GameAnalyticsTracker {

    /**
     * trackAction and trackShare share this signature, and both ignore the target and the count.
     */
    @Override
    public final void trackAction(boolean flag, long time, ShareTarget shareTarget, int count) {
    }

    /**
     * The boxed Double is never unboxed here, so a null value is accepted.
     */
    @Override
    public final void trackCompletion(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Double value, GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackCreate(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackExit(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    /**
     * All eight arguments are ignored, yet callers still build any text they pass before the call.
     */
    @Override
    public final void trackFailure(String firstText, int firstNumber, int secondNumber, String secondText, String thirdText, String fourthText, String fifthText, String sixthText) {
    }

    @Override
    public final void trackGameResult(int number, String firstText, String secondText, String thirdText) {
    }

    /**
     * The Integer arguments may be null, since nothing unboxes them.
     */
    @Override
    public final void trackInvite(InviteInfo inviteInfo, boolean flag, long time, Integer firstNumber, Integer secondNumber) {
    }

    @Override
    public final void trackPlayStart(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackResultView(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackRetry(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackScoreView(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Double value, GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackShare(boolean flag, long time, ShareTarget shareTarget, int count) {
    }

    @Override
    public final void trackStart(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }

    @Override
    public final void trackTaskAction(String firstText, String secondText) {
    }

    /**
     * The count and the time are taken unchecked, so a null count or a negative time is accepted.
     */
    @Override
    public final void trackTaskCompletion(String firstText, String secondText, String thirdText, int number, Integer count, boolean flag, long time) {
    }

    @Override
    public final void trackTaskError(String firstText, int firstNumber, int secondNumber, String secondText, String thirdText, String fourthText, String fifthText) {
    }

    /**
     * Any time value, zero or negative included, is ignored.
     */
    @Override
    public final void trackTimeout(long time) {
    }

    @Override
    public final void trackTutorial(GameMainFlowEventParameters gameMainFlowEventParameters) {
    }
}
