/*
 * Declares a final class without members beyond its implicit no-argument constructor.
 */
package app.ui;

public final class ScrollFlagSwitchMap {
}
