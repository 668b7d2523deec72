/*
 * Final class with no members.
 */
package app.ui;

public final class ReservedPlaceholder11 {
}
