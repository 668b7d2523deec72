/*
 * A member-less edit state that the event handler treats as nothing to do.
 */
package app.ui;

public final class EmptyEditState implements EditState {
}
