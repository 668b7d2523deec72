/*
 * Log sink that writes each entry to standard output as [LEVEL] message, e.g. [WARNING] disk low
 * for Level.WARNING.
 */
package app.ui;

import java.util.logging.Level;

public final class ConsoleLogger implements LogSink {
    @Override
    public final void log(Level level, String message) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append('[');
        builder.append(level);
        builder.append("] ");
        builder.append(message);
        System.out.println(StringBuilderUtils.build(builder));
    }

    @Override
    public final void logError(Level level, String message, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append('[');
        builder.append(level);
        builder.append("] ");
        builder.append(message);
        System.out.println(StringBuilderUtils.build(builder));
        // The stack trace goes to standard output right after the line; a null error makes this
        // call throw NullPointerException after the line is printed.
        error.printStackTrace(System.out);
    }
}
