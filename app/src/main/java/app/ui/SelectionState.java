/*
 * Abstract base with no members, shared by the loading, empty, error, idle and items states.
 */
package app.ui;

public abstract class SelectionState {
}
