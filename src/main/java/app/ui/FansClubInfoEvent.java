/*
 * Declares a ReadableValueHolder for FansSystemEventData, passing null to its constructor.
 */
package app.ui;

public final class FansClubInfoEvent extends ReadableValueHolder<FansSystemEventData> {
    public FansClubInfoEvent(){super(null);}
}
