/*
 * Empty final class; the final modifier blocks any subclass from extending it.
 */
package app.ui;

public final class NoneFlagSwitchMapAlt {
}
