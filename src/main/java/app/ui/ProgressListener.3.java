/*
 * Receives progress as text with a Float value, a toggle flag and a finish signal.
 */
package app.ui;

public interface ProgressListener {
    void onFinish();

    void onToggle(boolean z);

    void onProgress(String text, Float progress);
}
