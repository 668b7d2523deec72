/*
 * Declares a one-method callback, cancel(), taking no arguments and returning nothing.
 */
package app.ui;

public interface AnimationCanceller {
    void cancel();
}
