/*
 * Contract for reporting a trace event: a message, which may be null, plus a success flag.
 */
package app.ui;

public interface ConversationTraceReporter {
    void logEvent(String str, boolean success);
}
