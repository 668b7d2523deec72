/*
 * Receives an error's name, message and throwable; CompositeErrorReporter fans it out and
 * NoOpErrorReporter drops it.
 */
package app.ui;

public interface StrategyErrorReporter {
    void report(String name, String message, Throwable throwable);
}
