/*
 * Defines a single callback for events raised inside a comment view.
 */
package app.ui;

public interface InternalEventListener {
    void onInternalEvent();
}
