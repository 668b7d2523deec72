/*
 * Declares a memberless final class, so it cannot be subclassed.
 */
package app.ui;

public final class ListDisplayStateSwitchMap {
}
