/*
 * Empty final class with no members, usable only as a distinct marker type.
 */
package app.ui;

public final class BoardEmptyMarker {
}
