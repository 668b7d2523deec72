/*
 * Final class with no members; it exists only as a type.
 */
package app.ui;

public final class HttpMarkerB {
}
