/*
 * Final implementation of Marker that declares no members of its own.
 */
package app.ui;

public final class MarkerImpl implements Marker {
}
