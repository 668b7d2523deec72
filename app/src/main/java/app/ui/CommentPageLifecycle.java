/*
 * Declares a callback contract with paired start and stop notifications that take no arguments.
 */
package app.ui;

public interface CommentPageLifecycle {

    void onStart();

    void onStop();
}
