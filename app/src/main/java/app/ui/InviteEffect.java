/*
 * Abstract base for the one-off invite effect values, such as IdleEvent3.
 */
package app.ui;

public abstract class InviteEffect {
}
