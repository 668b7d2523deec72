/*
 * Logging contract with four severity levels, each taking a category, an optional throwable and a
 * message supplier that is only invoked when needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface DescLogger {
    void debug(String category, Throwable error, Function0<String> messageProvider);

    void info(String category, Throwable error, Function0<String> messageProvider);

    void warn(String category, Throwable error, Function0<String> messageProvider);

    void error(String category, Throwable error, Function0<String> messageProvider);
}
