/*
 * Final class with no members; it holds no state and does nothing.
 */
package app.ui;

public final class EoyReservedD {
}
