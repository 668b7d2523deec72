/*
 * Callback contract for game and task analytics events, where each method takes the event's values
 * and returns nothing. NoOpGameAnalyticsTracker gives every method an empty body, and
 * GameEffectRepositoryImpl hands out a tracker from GroupShotSettingsHolder after reading
 * settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;

public interface GameAnalyticsTracker {
    /**
     * Interface fields are implicitly public static final, and reading this one initialises
     * GroupShotSettingsHolder through its INSTANCE field.
     */
    GroupShotSettingsHolder settings = GroupShotSettingsHolder.INSTANCE;

    /**
     * Has the same parameter list as trackShare, so the two events are told apart only by which
     * method is called.
     */
    void trackAction(boolean flag, long time, ShareTarget shareTarget, int count);

    /**
     * Has the same signature as trackScoreView; the boxed Double allows a null value.
     */
    void trackCompletion(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Double value, GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackCreate(GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackExit(GameMainFlowEventParameters gameMainFlowEventParameters);

    /**
     * trackTaskError takes the same leading parameters but one fewer trailing String.
     */
    void trackFailure(String firstText, int firstNumber, int secondNumber, String secondText, String thirdText, String fourthText, String fifthText, String sixthText);

    void trackGameResult(int number, String firstText, String secondText, String thirdText);

    void trackInvite(InviteInfo inviteInfo, boolean flag, long time, Integer firstNumber, Integer secondNumber);

    void trackPlayStart(GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackResultView(GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackRetry(GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackScoreView(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Double value, GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackShare(boolean flag, long time, ShareTarget shareTarget, int count);

    void trackStart(GameMainFlowEventParameters gameMainFlowEventParameters);

    void trackTaskAction(String firstText, String secondText);

    void trackTaskCompletion(String firstText, String secondText, String thirdText, int number, Integer count, boolean flag, long time);

    void trackTaskError(String firstText, int firstNumber, int secondNumber, String secondText, String thirdText, String fourthText, String fifthText);

    void trackTimeout(long time);

    void trackTutorial(GameMainFlowEventParameters gameMainFlowEventParameters);
}
