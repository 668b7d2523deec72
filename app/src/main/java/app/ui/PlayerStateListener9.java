/*
 * Contract for the start, pause and stop notifications of a player.
 */
package app.ui;

/**
 * 状态变化的通知回调。
 */
public interface PlayerStateListener9 {
    
    void onStart();
    
    void onPause();
    
    void onStop();
}
