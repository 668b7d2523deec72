/*
 * Holds the IM event sender, fetched once from the service locator when the class initialises.
 */
package app.ui;

public final class ImEventHolder {
    public static final JsonEventSenderHost imLogger;

    static {
        Object obj = ImEventHolder.imLogger;
        imLogger = ServiceLocator15.instance.getEventSenderHost();
    }
}
