/*
 * Service contract that receives the digital-wellbeing parameters forwarded by SyncConsentHandler.
 */
package app.ui;

public interface ConsentSyncService extends EventMarker {
    void acceptParams(DigitalWellbeingParams digitalWellbeingParams);
}
