/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.ui;

public final class ReservedMarkerB9 {
}
