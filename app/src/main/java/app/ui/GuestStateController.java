/*
 * Lifecycle contract for guest state: start, stop, reset and dispose.
 */
package app.ui;

public interface GuestStateController {
    void dispose();

    void reset();

    void start();

    void stop();
}
