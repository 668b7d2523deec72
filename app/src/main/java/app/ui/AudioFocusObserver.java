/*
 * Callback pair notified when audio focus is regained or lost.
 */
package app.ui;

public interface AudioFocusObserver {

    /**
     * 音频焦点恢复回调。
     */
    void onFocusGained();

    /**
     * 音频焦点丧失回调。
     */
    void onFocusLost();
}
