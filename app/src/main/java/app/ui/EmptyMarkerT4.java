/*
 * Empty final class with no members, usable only as a type.
 */
package app.ui;

public final class EmptyMarkerT4 {
}
