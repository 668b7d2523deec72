/*
 * Declares two no-argument callbacks: one runs when a view is attached to a window and the other
 * when it is detached.
 */
package app.ui;

public interface AttachStateListener3 {

    void onViewAttachedToWindow();

    void onViewDetachedFromWindow();
}
