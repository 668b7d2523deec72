package app.ui;

/**
 * A coin task whose reward can be shown in the UI.
 */
public interface CoinTaskDisplay {

    boolean isTaskVisible();

    boolean isTaskEnabled();

    boolean isRewardReady();

    /**
     * Callers treat null as empty text.
     */
    String getRewardText();

    CharSequence getRewardDescription();
}
