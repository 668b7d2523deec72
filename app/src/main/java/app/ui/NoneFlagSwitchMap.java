/*
 * Final class with no fields or methods and only an implicit constructor.
 */
package app.ui;

public final class NoneFlagSwitchMap {
}
