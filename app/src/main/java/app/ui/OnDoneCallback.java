/*
 * Declares one void method with no arguments, for an implementer to run when called.
 */
package app.ui;

public interface OnDoneCallback {
    void onDone();
}
