/*
 * Logging contract behind ProbeLog, which forwards its debug, event, warn, isEnabled and isVerbose
 * calls here.
 */
package app.ui;

public interface ProbeLogger {
    void debug(String message);

    void error(String message, Throwable throwable);

    void event(String str, String str2);

    void info(String message);

    boolean isEnabled();

    boolean isVerbose();

    void log(int i, String str, String str2, Throwable th);

    void warn(String message);
}
