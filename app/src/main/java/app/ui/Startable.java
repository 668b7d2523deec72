/*
 * Two-method contract for objects that can be started and then stopped.
 */
package app.ui;

public interface Startable {
    void start();

    void stop();
}
