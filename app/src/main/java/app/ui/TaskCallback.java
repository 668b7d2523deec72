/*
 * Single-method completion callback whose implementers react to a finished task in onDone.
 */
package app.ui;

public interface TaskCallback {

    void onDone();
}
