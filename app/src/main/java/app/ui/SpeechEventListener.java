/*
 * Callbacks that a recognizer uses to report errors, partial and final text, progress and the
 * volume level.
 */
package app.ui;

public interface SpeechEventListener {
    void onError(int i, Exception exc);

    void onFinalResult(String str, String str2);

    void onPartialResult(String str, String str2);

    void onProgress(float f);

    void onVolumeChanged(float f);
}
