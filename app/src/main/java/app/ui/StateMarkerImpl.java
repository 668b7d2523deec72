/*
 * StateMarker implementation with no state; equals is inherited from Object, so instances compare
 * by identity.
 */
package app.ui;

public final class StateMarkerImpl implements StateMarker {
}
