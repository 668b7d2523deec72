/*
 * Declares an empty final class, and subclassing it is not allowed.
 */
package app.ui;

public final class MultiGuestModeSwitchMap {
}
