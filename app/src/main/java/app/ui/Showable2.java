/*
 * Interface with a single show() action; BubbleShowWrapper implements it by delegating to another
 * Showable2.
 */
package app.ui;

public interface Showable2 {
    void show();
}
