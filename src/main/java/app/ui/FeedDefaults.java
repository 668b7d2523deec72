/*
 * Exposes the PoiTicketChecker singleton as a shared interface constant named defaultValue.
 */
package app.ui;

public interface FeedDefaults {
    PoiTicketChecker defaultValue = PoiTicketChecker.INSTANCE;
}
