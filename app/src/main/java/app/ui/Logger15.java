/*
 * Service lifecycle contract extended with a log method taking a level and a message.
 */
package app.ui;

public interface Logger15 extends ServiceLifecycle {
    void log(String level, String message);
}
