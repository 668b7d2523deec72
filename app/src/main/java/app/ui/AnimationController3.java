/*
 * Declares a two-call contract for something that can be started and later stopped.
 */
package app.ui;

public interface AnimationController3 {
    void start();

    void stop();
}
