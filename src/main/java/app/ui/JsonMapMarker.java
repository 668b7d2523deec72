/*
 * Adds no members to _042V; JsonObjectMap2 implements it.
 */
package app.ui;

public interface JsonMapMarker extends _042V {
}
