/*
 * Abstract base with no members, extended by the ActiveState2 and ExpiredState singletons.
 */
package app.ui;

public abstract class CountDownState3 {
}
