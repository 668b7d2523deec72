/*
 * Marker interface with no methods, implemented by PopupResult and BubbleEventMarkerSingleton.
 */
package app.ui;

public abstract interface BubbleEventMarker {

}
