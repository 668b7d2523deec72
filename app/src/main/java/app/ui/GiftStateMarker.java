/*
 * Marker interface with no methods, which GiftStateStore implements.
 */
package app.ui;

public interface GiftStateMarker {}
