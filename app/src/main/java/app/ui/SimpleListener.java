/*
 * Listener with two argument-free callbacks, one for start and one for end.
 */
package app.ui;

public interface SimpleListener {
    void onStart();

    void onEnd();
}
