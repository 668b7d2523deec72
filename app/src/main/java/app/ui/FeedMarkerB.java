/*
 * Marker interface with no methods; implementers gain only the type itself.
 */
package app.ui;

public interface FeedMarkerB {
}
