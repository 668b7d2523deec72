/*
 * Final class with no declared fields or methods; it cannot be subclassed.
 */
package app.ui;

public final class ScreenTimeReserved {
}
