/*
 * Declares two callbacks: one to clear output, one receiving a debug string.
 */
package app.ui;

public interface LyricDebugCallback {
    void onClear();

    void onDebugLog(String str);
}
