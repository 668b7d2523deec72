/*
 * Declares two ways to hand a Runnable to a scheduler: post and postIdle.
 */
package app.ui;

public interface TaskDispatcher5 {
    void post(Runnable runnable);

    void postIdle(Runnable runnable);
}
