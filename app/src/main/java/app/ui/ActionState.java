/*
 * Empty abstract base for action states, extended by the CancelledActionState singleton.
 */
package app.ui;

public abstract class ActionState {
}
