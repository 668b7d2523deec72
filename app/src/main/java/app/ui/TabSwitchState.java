/*
 * Final class with no declared fields, constructors or methods.
 */
package app.ui;

public final class TabSwitchState {
}
