/*
 * Service contract that returns the current digital-wellbeing status for
 * GetDigitalWellBeingInfoHandler.
 */
package app.ui;

public interface DigitalWellBeingService extends EventMarker {
    DigitalWellbeingStatus getDigitalWellBeingInfo();
}
