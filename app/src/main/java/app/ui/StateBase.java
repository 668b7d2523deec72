/*
 * Abstract base with no members, extended by ActiveState4 and InactiveState.
 */
package app.ui;

public abstract class StateBase {
}
