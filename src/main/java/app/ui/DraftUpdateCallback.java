/*
 * Receives a draft event together with a flag that forces the update.
 */
package app.ui;

public interface DraftUpdateCallback {
    void onDraftUpdated(ActionEvent3 actionEvent, boolean forceUpdate);
}
