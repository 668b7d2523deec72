/*
 * Empty final class with no members; only its type identity can be used.
 */
package app.ui;

public final class PipoReservedMarkerAlt {
}
