/*
 * Declares one no-argument onDone notification for implementers.
 */
package app.ui;

public interface DoneListener {
    void onDone();
}
