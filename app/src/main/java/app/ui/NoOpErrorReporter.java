/*
 * StrategyErrorReporter that drops every report; INSTANCE is one shared object, since the class
 * holds no state.
 */
package app.ui;

public final class NoOpErrorReporter implements StrategyErrorReporter {
    public static final NoOpErrorReporter INSTANCE = new NoOpErrorReporter();

    @Override
    public void report(String name, String message, Throwable throwable) {
    }
}
