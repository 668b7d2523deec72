/*
 * Empty final class with no members; it carries no behavior.
 */
package app.ui;

public final class ReservedMarkerP {
}
