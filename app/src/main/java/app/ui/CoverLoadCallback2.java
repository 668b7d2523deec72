/*
 * Receives the outcome of a cover preload, success or failure, with no data attached.
 */
package app.ui;

public interface CoverLoadCallback2 {
    void onSuccess();

    void onFailure();
}
