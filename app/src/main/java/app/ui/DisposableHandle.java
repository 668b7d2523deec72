/*
 * Single-method release contract; the handles here unschedule callbacks or do nothing.
 */
package app.ui;

public interface DisposableHandle {
    void dispose();
}
