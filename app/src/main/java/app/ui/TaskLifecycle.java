/*
 * Three task lifecycle callbacks: begin, end and fail, each without arguments.
 */
package app.ui;

public interface TaskLifecycle {
    void begin();

    void end();

    void fail();
}
