/*
 * Marker type that extends BaseMarker3 and adds no members.
 */
package app.ui;

public interface GiftTrayMarker extends BaseMarker3 {
}
