/*
 * Marker interface that adds no members to those inherited from CaptionSource2.
 */
package app.ui;

public interface LiveEventMarker3 extends CaptionSource2 {
}
