/*
 * Single-method callback that receives a DataPayload through onDataReady.
 */
package app.ui;

public interface DataReadyListener {
    void onDataReady(DataPayload dataPayload);
}
