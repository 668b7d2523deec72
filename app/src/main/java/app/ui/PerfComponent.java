/*
 * Lifecycle contract to start, stop, reset and destroy a performance component.
 */
package app.ui;

public interface PerfComponent {
    void destroy();

    void reset();

    void start();

    void stop();
}
