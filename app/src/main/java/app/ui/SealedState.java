/*
 * Abstract base with no members; EmptyState11 and StringListState both extend it.
 */
package app.ui;

public abstract class SealedState {
}
