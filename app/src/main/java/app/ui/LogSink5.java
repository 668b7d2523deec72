/*
 * Logging sink with an eager message form and one that takes a Function0 producing the message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface LogSink5 {
    void log(int level, String tag, String message, Throwable throwable);

    void logLazy(String tag, Function0<String> lazyMessage, int level, Throwable throwable);
}
