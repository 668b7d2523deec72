/*
 * Callback with a single onCompleted notification that takes no arguments.
 */
package app.ui;

public interface OutreachCallback {

    void onCompleted();
}
