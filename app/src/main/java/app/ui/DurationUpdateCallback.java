/*
 * Passes a loser count and a duration, plus two flags that implementations forward with them.
 */
package app.ui;

/**
 * PK惩罚配置更新回调
 *
 */
public interface DurationUpdateCallback {
    void onUpdate(int loserNum, long duration, boolean isDuration, boolean isLoser);
}
