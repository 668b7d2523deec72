/*
 * Contract for logging events and errors, resetting, flushing, looking up strings by key and
 * reporting session information.
 */
package app.ui;

public interface EffectLogger2 {
    void reset();

    void logEvent(String tag, String message);

    void logError(int errorCode, String errorMsg);

    void flush();

    String getString(String key);

    void report(Object sessionInfo);
}
