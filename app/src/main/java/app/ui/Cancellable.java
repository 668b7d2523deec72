/*
 * Single-method contract for any object whose pending work can be stopped.
 */
package app.ui;

public interface Cancellable {
    void cancel();
}
