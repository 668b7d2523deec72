/*
 * Receives a new loser count and duration together as one config change.
 */
package app.ui;

/**
 * PK惩罚和惩罚时间配置回调
 *
 */
public interface ShowdownConfigListener {
    void onConfigChange(int loserNum, long duration);
}
