/*
 * Empty final class with no members; only its type is used.
 */
package app.ui;

public final class LiveTabMarker {
}
