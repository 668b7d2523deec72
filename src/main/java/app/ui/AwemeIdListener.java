/*
 * Callback contract notified with an IMResponse when ids are loaded, updated or reset.
 */
package app.ui;

public interface AwemeIdListener {
    void onAwemeIdsLoaded(IMResponse response);

    void onAwemeIdsUpdated(IMResponse response);

    void onAwemeIdsReset(IMResponse response);

}
