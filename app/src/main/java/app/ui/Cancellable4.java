/*
 * Contract for something that can be cancelled and asked whether it is still valid.
 */
package app.ui;

public interface Cancellable4 {
    boolean cancel();

    boolean isValid();
}
