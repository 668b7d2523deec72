/*
 * Listener told when a named scene is entered and when one is exited.
 */
package app.ui;

public interface ScopeListener {
    void onEnter(String scene);

    void onExit();
}
