/*
 * Single-method callback run once some action has completed, with no result passed.
 */
package app.ui;

public interface ActionCallback29 {
    void onComplete();
}
