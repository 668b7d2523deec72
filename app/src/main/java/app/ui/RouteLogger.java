/*
 * Message sink that route processors get from RouteContext.createLogger and write warnings to.
 */
package app.ui;

public interface RouteLogger {
    void warn(String message);

    void d(String message);

    void e(String message, Throwable throwable);

    void i(String message);
}
