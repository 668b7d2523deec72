/*
 * Watches one consent record key and is told its new status.
 */
package app.ui;

public interface ConsentRecordsListener {
    String getRecordKey();

    void onRecordChanged(ConsentStatus consentStatus);
}
