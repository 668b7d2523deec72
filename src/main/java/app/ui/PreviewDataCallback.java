/*
 * Callback contract for setting up billboard data and for resetting it.
 */
package app.ui;

public interface PreviewDataCallback {
    void reset();

    void setupData(BillboardData billboardData);
}
