/*
 * No-argument callback that ImageFailureListener runs when an image fails to load into a view.
 */
package app.ui;

public interface FailureCallback {
    void onFailure();
}
